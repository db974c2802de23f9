/*
 * Loads every music track and sound effect once, at construction, and plays them only while
 * SOUND_ON is true. The three Music tracks loop at fixed volumes, while each Sound effect plays
 * once per call at a volume given in that call. switchSound flips SOUND_ON and at once starts or
 * stops the background music to match; it does not touch the main theme or the rocket engine.
 */
package Prop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.dravalix.universalrace.UniversalCore;

public class SoundClass {

    final UniversalCore game;

    //Условие включения/выключения звука
    public boolean SOUND_ON = true;

    //Музыка
    public Music backgroundMusic;
    public Music mainTheme;
    public Music rocketSound;

    //Звуки
    Sound clickSound;
    Sound crashSound;
    Sound coinSound;
    Sound fuelSound;


    public SoundClass(final UniversalCore game) {
        this.game = game;

        //Музыка
        backgroundMusic = Gdx.audio.newMusic(Gdx.files.internal("sounds/background_music.mp3"));
        backgroundMusic.setLooping(true);
        backgroundMusic.setVolume(0.2f);

        mainTheme = Gdx.audio.newMusic(Gdx.files.internal("sounds/Music.mp3"));
        mainTheme.setLooping(true);
        mainTheme.setVolume(0.4f);

        rocketSound = Gdx.audio.newMusic(Gdx.files.internal("sounds/rocket_engine.mp3"));
        rocketSound.setLooping(true);
        rocketSound.setVolume(0.025f);


        //Звуки
        clickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/click.mp3"));

        crashSound = Gdx.audio.newSound(Gdx.files.internal("sounds/crash.mp3"));

        coinSound = Gdx.audio.newSound(Gdx.files.internal("sounds/coin.mp3"));

        fuelSound = Gdx.audio.newSound(Gdx.files.internal("sounds/fuel.mp3"));
    }


    public void switchSound(){

        if (SOUND_ON) {
            SOUND_ON = false;
            playBackgroundMusic();
        } else {
            SOUND_ON = true;
            playBackgroundMusic();
        }
    }

    public void playBackgroundMusic(){
        if(SOUND_ON){
            backgroundMusic.play();
        }else{
            // Uses stop rather than pause, so turning sound back on restarts the track from the
            // beginning.
            backgroundMusic.stop();
        }
    }

    public void playMainTheme(){
        if(SOUND_ON){
            mainTheme.play();
        }else{
            mainTheme.stop();
        }
    }

    public void playCrashSound(){
        // Plays at default volume, unlike the other effects, which each pass a volume.
        if(SOUND_ON) crashSound.play();
    }

    public void  playClickSound(){
        if (SOUND_ON) clickSound.play(0.1f);
    }

    public void playFuelSound(){
        if(SOUND_ON) fuelSound.play(0.5f);
    }

    public void playCoinSound(){
        if (SOUND_ON) coinSound.play(20f);
    }

    public void playRocketSound(){
        if(SOUND_ON) rocketSound.play();
    }

    /**
     * Not gated by SOUND_ON, so the engine loop can still be stopped after sound has been turned
     * off.
     */
    public void stopRocketSound(){
        rocketSound.stop();
    }
}
