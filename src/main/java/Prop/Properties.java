/*
 * Holds the player's game state as public fields and saves part of it as a text file of 17
 * newline-separated integers in external storage. It also works out rocket stats and collision
 * outcomes from that state. writeFirstFile creates the default file, loadFromFile reads it and
 * writeInFile rewrites it, all three using the same field order. loadProp has to run after
 * CurrentRocket is set, because it fills in health, speed and fuel from it. checkCollision
 * combines the one-time first-collision guard with the timed shield, and takes a hit point only
 * when neither absorbs the hit.
 */
package Prop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.dravalix.universalrace.UniversalCore;

import java.io.IOException;

public class Properties {

  //Кадры фона
   public int CurrentBackGround;
   public TextureAtlas.AtlasRegion backgroundTexture;

   //Свойства ракеты
   public int HealthPoint;
   public TextureAtlas.AtlasRegion rocketTexture;
   public int Speed;
   public float realSpeed;
   public int Fuel;
   public boolean adShowed;

   //Счетчики покупок
   public int CollisionFiftySec;
   public int FirstCollision;


    //Видимость Ads
    public boolean ShowRewardedVideoButtonOnStrt;


  //Счетчик очков
   public int Score;

  public int Coins;

  //Текущая ракета
   public int CurrentRocket;

  //Купленные ракеты
  public int Rocket;

  //Купленные кадры
   public int Earth;
  public int Mars;
  public int Mercury;
  public int Neptune;
  public int Venus;

   //Рекорды
 public int Explorer;
 public int Ranger;
 public int Flash;
 public int Stalker;

   //Проверка использования первого колижена
   public int FirstCollisionUsed;

   final UniversalCore game;

   public boolean EndOfShieldTime;

   //Общая реклама
   public int CrashAds;


  /**
   * Sets the values that apply before any save is loaded; loadFromFile later overwrites
   * CurrentRocket and Rocket.
   */
  public Properties(final UniversalCore game){
    this.game = game;

    CurrentRocket = 1;
    Rocket = 1;

    FirstCollisionUsed = 0;

    EndOfShieldTime = false;

    Fuel = 99;

    adShowed = false;

    ShowRewardedVideoButtonOnStrt = true;

  }

  /**
   * Reads lines by index in exactly the order writeInFile writes them. Fewer than 17 lines throws
   * ArrayIndexOutOfBoundsException and a non-numeric line throws NumberFormatException; either
   * way, fields already read stay changed. Lines after the seventeenth are ignored.
   */
  public void loadFromFile()throws IOException {
    FileHandle file = Gdx.files.external(".Universal/Save.save");

    String[] buffer = file.readString().split("\n");

    int i = 0;

     CurrentRocket  = Integer.parseInt (buffer[i++]);
     Rocket  = Integer.parseInt (buffer[i++]);
      Explorer = Integer.parseInt (buffer[i++]);
      Ranger = Integer.parseInt (buffer[i++]);
      Flash = Integer.parseInt (buffer[i++]);
      Stalker = Integer.parseInt (buffer[i++]);
      Coins  = Integer.parseInt (buffer[i++]);
      CurrentBackGround = Integer.parseInt (buffer[i++]);
      Earth  = Integer.parseInt (buffer[i++]);
      Mars = Integer.parseInt (buffer[i++]);
      Mercury  = Integer.parseInt (buffer[i++]);
      Neptune = Integer.parseInt (buffer[i++]);
      Venus = Integer.parseInt (buffer[i++]);
      FirstCollision  = Integer.parseInt (buffer[i++]);
      CollisionFiftySec = Integer.parseInt (buffer[i++]);
      CrashAds = Integer.parseInt(buffer[i++]);
      Score = Integer.parseInt(buffer[i]);
  }



  /**
   * The first write truncates the file and each later write appends a newline and then a value, so
   * the file ends up with 17 lines and no trailing newline.
   */
  public void writeInFile(){
    FileHandle file = Gdx.files.external(".Universal/Save.save");

    file.writeString(Integer.toString(CurrentRocket), false);
    file.writeString("\n" + Integer.toString(Rocket)  ,true);
    file.writeString("\n" + Integer.toString(Explorer),true);
    file.writeString("\n" + Integer.toString(Ranger), true);
    file.writeString("\n" + Integer.toString(Flash),true);
    file.writeString("\n" + Integer.toString(Stalker), true);
    file.writeString("\n" + Integer.toString(Coins),true);
    file.writeString("\n" + Integer.toString(CurrentBackGround),true);
    file.writeString("\n" + Integer.toString(Earth),true);
    file.writeString("\n" + Integer.toString(Mars),true);
    file.writeString("\n" + Integer.toString(Mercury),true);
    file.writeString("\n" + Integer.toString(Neptune),true);
    file.writeString("\n" + Integer.toString(Venus),true);
    file.writeString("\n" + Integer.toString(FirstCollision),true);
    file.writeString("\n" + Integer.toString(CollisionFiftySec),true);
    file.writeString("\n" + Integer.toString(CrashAds),true);
    file.writeString("\n" + Integer.toString(Score),true);
  }

  /**
   * Writes the default save in loadFromFile's order: CurrentRocket 1, Rocket 1, the four records
   * 0, Coins 0, CurrentBackGround 1, Earth 1, and every remaining field 0.
   */
  public void writeFirstFile(){
    FileHandle file = Gdx.files.external(".Universal/Save.save");

    file.writeString("1", false);
    file.writeString("\n1" ,true);
    file.writeString("\n0",true);
    file.writeString("\n0", true);
    file.writeString("\n0",true);
    file.writeString("\n0", true);
    file.writeString("\n0",true);
    file.writeString("\n1",true);
    file.writeString("\n1",true);
    file.writeString("\n0",true);
    file.writeString("\n0",true);
    file.writeString("\n0",true);
    file.writeString("\n0",true);
    file.writeString("\n0",true);
    file.writeString("\n0",true);
    file.writeString("\n0",true);
    file.writeString("\n0",true);
  }

  /**
   * A CurrentRocket outside 1 to 5 leaves the stats unchanged. For example, CurrentRocket 4 gives
   * 4 hit points, Speed 10 and realSpeed 1.3.
   */
  public void loadProp(){
    switch(CurrentRocket){
      case 1:
        HealthPoint = 3;
        Speed = 1;
        realSpeed = 2.f;
        Fuel = 99;

        break;
      case 2:
        HealthPoint = 3;
        Speed = 5;
        realSpeed = 1.8f;
        Fuel = 99;
        break;
      case 3:
        HealthPoint = 4;
        Speed = 5;
        realSpeed = 1.8f;
        Fuel = 99;
        break;
      case 4:
        HealthPoint = 4;
        Speed = 10;
        realSpeed = 1.3f;
        Fuel = 99;
        break;
      case 5:
        HealthPoint = 5;
        Speed = 10;
        realSpeed = 1.3f;
        Fuel = 99;
        break;
    }
  }

  /**
   * Returns 0 only on a call where FirstCollision is 1 and FirstCollisionUsed is still 0, and it
   * then marks the guard used. Later calls return 1 until FirstCollisionUsed is reset to 0.
   */
  public int checkFirstCollision(){
    int test = 1;
    if(FirstCollision == 1 && FirstCollisionUsed == 0){
      FirstCollisionUsed = 1;
      test = 0;
    }
    return test;
  }

  /**
   * Returns 0 while the shield is active. Once EndOfShieldTime is true, it clears
   * CollisionFiftySec, so the shield stays off until that field is set to 1 again.
   */
  public int checkShield(){
    int test = 1;
    if (CollisionFiftySec == 1 && !EndOfShieldTime){
      test = 0;
    }else{
      CollisionFiftySec = 0;
    }
    return test;
  }

  public void checkCollision(){
      // The non-short-circuit | runs both checks every time. So a hit during an active shield
      // still uses up the first-collision guard, and an expired shield is still cleared when the
      // guard absorbs the hit.
      if ((checkFirstCollision() == 0) |  (checkShield() == 0)){
      } else{
        HealthPoint--;
        Gdx.input.vibrate(100);
      }
    }
  }
