/*
 * Shows a splash stage with two logos for 3.5 seconds, then disposes it and switches to
 * StartScreen. The constructor also prepares the save: it writes the default file when none
 * exists, then loads it into game.properties. Screens created after this one therefore start with
 * the saved values.
 */
package Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.dravalix.universalrace.UniversalCore;

import java.io.IOException;

public class LoadingScreen implements Screen {
  final UniversalCore game;

  private Stage stage;

  public long timeStart;

  public LoadingScreen(final UniversalCore game){
    this.game = game;
    stage = new Stage((new ScreenViewport()));

    Logo logo = new Logo();
    // The main logo is a centred square 90 percent of the stage width; the second logo is a square
    // 45 percent wide, centred horizontally on the bottom edge.
    logo.setSize(stage.getWidth() * .9f, stage.getWidth() * .9f);
    logo.setPosition(stage.getWidth()/2f - logo.getWidth()/2f, stage.getHeight()/2f - logo.getHeight()/2f );
    stage.addActor(logo);

    LibLogo libLogo = new LibLogo();
    libLogo.setSize(stage.getWidth() * .45f, stage.getWidth() * .45f);
    libLogo.setPosition(stage.getWidth()/2f - libLogo.getWidth()/2f, 0 );
    stage.addActor(libLogo);

    timeStart = TimeUtils.nanoTime();

    if (!Gdx.files.external(".Universal/Save.save").exists()) {
      game.properties.writeFirstFile();
    }

    // A save cut short or with a damaged line (the app killed mid-save) fails to parse and is
    // replaced by the default save, which is then loaded.
    try {
      game.properties.loadFromFile();
    } catch (IOException e) {
      // An I/O failure is only logged, which leaves the constructor defaults of Properties in
      // place.
      e.printStackTrace();
    } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
      game.properties.writeFirstFile();
      try {
        game.properties.loadFromFile();
      } catch (IOException e2) {
        e2.printStackTrace();
      }
    }

  }

  @Override
  public void show() {

  }

  @Override
  public void render(float delta) {
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    Gdx.gl.glClearColor(255, 255, 255, 255);


    stage.act(Gdx.graphics.getDeltaTime());
    stage.draw();

    // 3,500,000,000 nanoseconds is 3.5 seconds, counted from just before the save file is checked
    // and read.
    if (TimeUtils.nanoTime() - timeStart > 3500000000L) {
      // Disposes the stage before switching, since libGDX's setScreen hides the outgoing screen
      // but does not dispose it.
      dispose();

      game.setScreen(new StartScreen(game));
    }

  }

  @Override
  public void resize(int width, int height) {

  }

  @Override
  public void pause() {

  }

  @Override
  public void resume() {

  }

  @Override
  public void hide() {

  }

  @Override
  public void dispose() {
    stage.dispose();
  }


  /**
   * Draws game.DravaLixLogo stretched to the actor bounds set in the constructor.
   */
  class Logo extends Actor {
    public void draw(Batch batch, float alpha){
      batch.draw(game.DravaLixLogo, getX(), getY(), getWidth(), getHeight());
      super.draw(batch, alpha);
    }
  }

  class LibLogo extends Actor {
    public void draw(Batch batch, float alpha){
      batch.draw(game.PoweredLibGdx, getX(), getY(), getWidth(), getHeight());
      super.draw(batch, alpha);
    }

  }
}
