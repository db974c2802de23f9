/*
 * Runs one flight of the race on a scene2d stage. The constructor picks the rocket frames and the
 * location from the saved properties, lays out the scenery, the dashboard and the hidden pause and
 * crash layers, and starts the race music. Each render calls fly while the flight is neither
 * paused nor ended; fly moves everything, resolves hits and spawns objects, and then the dashboard
 * is refreshed and the stage drawn. Swipes reach this class as an InputProcessor placed behind the
 * stage, and they change lanes. Health, fuel, speed, coins and the shield live in game.properties,
 * which is shared with other screens and written to the save when the flight ends or is left.
 */
package Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.dravalix.universalrace.GameInterface;
import com.dravalix.universalrace.UniversalCore;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;

/**
 * The race. The rocket lifts off from the chosen planet, flies up through the clouds into the
 * stars and is steered between three lanes by swipes, while asteroids, coins and fuel come down.
 */
public class GameScreen implements Screen, InputProcessor {

    /**
     * The core that owns the atlas regions, sound and properties; every screen switch goes through
     * its setScreen.
     */
    final UniversalCore game;

    private Stage stage;
    BitmapFont font, smallFont;
    /**
     * Every glyph both fonts are generated with; characters outside this set have no glyph in
     * either font.
     */
    String FONT_CHARACTERS = "абвгдеёжзийклмнопрстуфхцчшщъыьэюяАБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯabcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789][_!$%#@|\\/?-+=()*&.;,{}\"´`'<>";

    /**
     * Six animation frames in each array, indexed alike, so fly can swap a frame for its
     * transparent twin while the shield is on.
     */
    AtlasRegion[] originalFrames, transparentFrames;
    Picture rocket, planet, cloud, cloudMassive, starsOne, starsTwo, swipeHelp, shieldDash, firstCollisionDash;
    Group objects, pauseLayer, crashLayer;
    Label healthLabel, fuelLabel, speedLabel, coinsLabel, scoreLabel, crashScoreLabel, crashBestLabel;

    /**
     * Lanes are 0, 1 or 2 from the left; the rocket starts in the middle one.
     */
    int lane = 1;
    /**
     * Speed at lift-off, read once after the rocket's stats are loaded, so the gain over time in
     * fly is always added to this base rather than compounding.
     */
    final int startSpeed;
    int score, flightCoins;
    /**
     * Seconds counted by fly; fuelTime and spawnTime are drained or reset, while flightTime and
     * frameTime only grow.
     */
    float flightTime, distance, fuelTime, spawnTime, frameTime;
    /**
     * paused halts fly and swipes until continueFlight; ended does so for good, since nothing on
     * this screen clears it.
     */
    boolean paused, ended;
    /**
     * Screen coordinates of the last touch down, compared on touch up to detect a swipe.
     */
    int touchX, touchY;

    public GameScreen(final UniversalCore gam) {
        game = gam;
        stage = new Stage(new ScreenViewport());
        // The stage is asked first, so a press on a button is taken by that button's listener and
        // only other touches reach this screen's swipe handling.
        InputMultiplexer inputMultiplexer = new InputMultiplexer(stage, this);
        Gdx.input.setInputProcessor(inputMultiplexer);
        // BACK is delivered to keyDown instead of leaving the app.
        Gdx.input.setCatchBackKey(true);

        // Each flight starts from the chosen rocket's stats, with both skills unused.
        game.properties.loadProp();
        // Re-arms the free first hit and the shield for this flight; loadProp has just set health,
        // speed, realSpeed and a full tank, as PropertiesTest shows.
        game.properties.FirstCollisionUsed = 0;
        game.properties.EndOfShieldTime = false;
        startSpeed = game.properties.Speed;

        // Rocket 1 and any unknown value fall to the default rocket.
        switch (game.properties.CurrentRocket) {
            case 2:
                originalFrames = new AtlasRegion[]{game.ExplorerOriginal_1, game.ExplorerOriginal_2, game.ExplorerOriginal_3, game.ExplorerOriginal_4, game.ExplorerOriginal_5, game.ExplorerOriginal_6};
                transparentFrames = new AtlasRegion[]{game.ExplorerTransparent_1, game.ExplorerTransparent_2, game.ExplorerTransparent_3, game.ExplorerTransparent_4, game.ExplorerTransparent_5, game.ExplorerTransparent_6};
                break;
            case 3:
                originalFrames = new AtlasRegion[]{game.RangerOriginal_1, game.RangerOriginal_2, game.RangerOriginal_3, game.RangerOriginal_4, game.RangerOriginal_5, game.RangerOriginal_6};
                transparentFrames = new AtlasRegion[]{game.RangerTransparent_1, game.RangerTransparent_2, game.RangerTransparent_3, game.RangerTransparent_4, game.RangerTransparent_5, game.RangerTransparent_6};
                break;
            case 4:
                originalFrames = new AtlasRegion[]{game.FlashOriginal_1, game.FlashOriginal_2, game.FlashOriginal_3, game.FlashOriginal_4, game.FlashOriginal_5, game.FlashOriginal_6};
                transparentFrames = new AtlasRegion[]{game.FlashTransparent_1, game.FlashTransparent_2, game.FlashTransparent_3, game.FlashTransparent_4, game.FlashTransparent_5, game.FlashTransparent_6};
                break;
            case 5:
                originalFrames = new AtlasRegion[]{game.StalkerOriginal_1, game.StalkerOriginal_2, game.StalkerOriginal_3, game.StalkerOriginal_4, game.StalkerOriginal_5, game.StalkerOriginal_6};
                transparentFrames = new AtlasRegion[]{game.StalkerTransparent_1, game.StalkerTransparent_2, game.StalkerTransparent_3, game.StalkerTransparent_4, game.StalkerTransparent_5, game.StalkerTransparent_6};
                break;
            default:
                originalFrames = new AtlasRegion[]{game.RocketOriginal_1, game.RocketOriginal_2, game.RocketOriginal_3, game.RocketOriginal_4, game.RocketOriginal_5, game.RocketOriginal_6};
                transparentFrames = new AtlasRegion[]{game.RocketTransparent_1, game.RocketTransparent_2, game.RocketTransparent_3, game.RocketTransparent_4, game.RocketTransparent_5, game.RocketTransparent_6};
        }
        // The rocket actor reads this shared field on every draw, so setting it is enough to
        // change the picture.
        game.properties.rocketTexture = originalFrames[0];

        AtlasRegion planetTexture;
        // Location 1 and any unknown value fall to Earth.
        switch (game.properties.CurrentBackGround) {
            case 2: planetTexture = game.Mars; game.properties.backgroundTexture = game.SpaceMars; break;
            case 3: planetTexture = game.Mercury; game.properties.backgroundTexture = game.SpaceMercury; break;
            case 4: planetTexture = game.Neptune; game.properties.backgroundTexture = game.SpaceNeptune; break;
            case 5: planetTexture = game.Venus; game.properties.backgroundTexture = game.SpaceVenus; break;
            default: planetTexture = game.Earth; game.properties.backgroundTexture = game.SpaceEarth;
        }

        float w = stage.getWidth();
        float h = stage.getHeight();

        // The location's space fills the screen; the planet, the clouds and the stars scroll down
        // past it as the rocket climbs. The two star layers take turns above each other.
        addPicture(stage.getRoot(), game.properties.backgroundTexture, w / 2 - h / 2, 0, h, h);
        // The stars start above the screen at 1.5h and 2.5h, one screen apart, so they come into
        // view only after the clouds have passed. Actors draw in the order they are added, so all
        // the scenery sits behind the objects and the rocket.
        starsOne = addPicture(stage.getRoot(), game.Stars, 0, h * 1.5f, w, h);
        starsTwo = addPicture(stage.getRoot(), game.Stars, 0, h * 2.5f, w, h);
        cloudMassive = addPicture(stage.getRoot(), game.CloudMassive, 0, h * 1.1f, w, h * 0.3f);
        cloud = addPicture(stage.getRoot(), game.Cloud, w * 0.1f, h * 0.7f, w * 0.8f, h * 0.15f);
        // The planet is a w-by-w square with its lower half below the screen, so the rocket seems
        // to rise from its surface.
        planet = addPicture(stage.getRoot(), planetTexture, 0, -w * 0.5f, w, w);

        // Added after the scenery and before the rocket, so falling objects draw over the sky but
        // under the rocket and the dashboard.
        objects = new Group();
        stage.addActor(objects);

        // Takes its frame from game.properties at draw time; fly chooses that frame, so the
        // animation and the shield look need no other link to this actor.
        rocket = new Picture(game.properties.rocketTexture) {
            @Override
            public void draw(Batch batch, float parentAlpha) {
                region = game.properties.rocketTexture;
                super.draw(batch, parentAlpha);
            }
        };
        rocket.setSize(w * 0.16f, w * 0.26f);
        // Example at 480 wide: the rocket is 76.8 wide, and lane 1 puts its left edge at 240 -
        // 38.4 = 201.6.
        rocket.setPosition(laneX(lane, rocket.getWidth()), h * 0.15f);
        stage.addActor(rocket);

        // The hint stays until the first swipe, which hides it in steer.
        swipeHelp = addPicture(stage.getRoot(), game.SwipeHelp, w * 0.2f, h * 0.45f, w * 0.6f, w * 0.3f);

        //BitmapFont

        FreeTypeFontGenerator ftfg = new FreeTypeFontGenerator(Gdx.files.internal("fonts/consola.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter param = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator.FreeTypeFontParameter paramSmall = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // At 800 high the fonts are 40 and 22 pixels, since the cast drops the fraction of 22.86.
        param.size = (int) (h / 20);
        paramSmall.size = (int) (h / 35);
        param.characters = FONT_CHARACTERS;
        paramSmall.characters = FONT_CHARACTERS;
        font = ftfg.generateFont(param);
        smallFont = ftfg.generateFont(paramSmall);
        // The generator is only needed to build the two fonts; the fonts themselves are disposed
        // with the screen.
        ftfg.dispose();
        Label.LabelStyle labelStyle = new Label.LabelStyle(font, Color.WHITE);
        Label.LabelStyle smallLabelStyle = new Label.LabelStyle(smallFont, Color.WHITE);

        //Dashboard

        Picture gameBar = new Picture(game.GameBar);
        gameBar.setSize(w, h * 0.07f);
        gameBar.setPosition(0, h - gameBar.getHeight());
        stage.addActor(gameBar);
        // Icons take 80% of the bar's height and sit 10% above its bottom, which centres them: at
        // 800 high the bar is 56 and the icons are 44.8.
        float side = gameBar.getHeight() * 0.8f;
        float dashY = gameBar.getY() + gameBar.getHeight() * 0.1f;
        // Each dash gets a quarter of the width, with the icon first and its value label just to
        // its right.
        healthLabel = addDash(game.HealthDash, 0, dashY, side, smallLabelStyle);
        fuelLabel = addDash(game.FuelDash, w * 0.25f, dashY, side, smallLabelStyle);
        speedLabel = addDash(game.SpeedDash, w * 0.5f, dashY, side, smallLabelStyle);
        coinsLabel = addDash(game.CoinPackDash, w * 0.75f, dashY, side, smallLabelStyle);

        // The six zeros give the label its starting size before the first updateDashboard.
        scoreLabel = new Label("000000", labelStyle);
        scoreLabel.setPosition(w * 0.02f, gameBar.getY() - scoreLabel.getHeight());
        stage.addActor(scoreLabel);

        // The skill icons sit below the score; updateDashboard shows each one only while that
        // skill is active.
        shieldDash = addPicture(stage.getRoot(), game.ShieldDash, w * 0.02f, scoreLabel.getY() - side, side, side);
        firstCollisionDash = addPicture(stage.getRoot(), game.FirstCollisionDash, shieldDash.getRight() + side * 0.2f, shieldDash.getY(), side, side);

        float buttonSize = w * 0.15f;
        // A square button, 15% of the width, inset by 2% of the width from the right edge and from
        // the bar.
        Picture pauseButton = addPicture(stage.getRoot(), game.PauseButton, w - buttonSize - w * 0.02f, gameBar.getY() - buttonSize - w * 0.02f, buttonSize, buttonSize);
        onClick(pauseButton, new Runnable() {
            public void run() {
                pauseFlight();
            }
        });

        //Pause screen

        pauseLayer = addLayer(game.PauseScreenLayer);
        float layerW = pauseLayer.getWidth();
        // Buttons are 15% of the layer's height and are stacked at 70%, 50% and 30% of it.
        float bigButtonH = pauseLayer.getHeight() * 0.15f;
        onClick(addPicture(pauseLayer, game.ContinueButtonPauseScreen, layerW * 0.1f, pauseLayer.getHeight() * 0.7f, layerW * 0.8f, bigButtonH), new Runnable() {
            public void run() {
                continueFlight();
            }
        });
        // Restart builds a fresh GameScreen, whose constructor reloads the rocket's stats.
        onClick(addPicture(pauseLayer, game.RestartButtonPauseScreen, layerW * 0.1f, pauseLayer.getHeight() * 0.5f, layerW * 0.8f, bigButtonH), restart());
        onClick(addPicture(pauseLayer, game.ExitButtonPauseScreen, layerW * 0.1f, pauseLayer.getHeight() * 0.3f, layerW * 0.8f, bigButtonH), exitToMenu());
        addSoundButton(pauseLayer, game.SoundOnButtonPauseScreen, game.SoundOffButtonPauseScreen, layerW / 2 - bigButtonH / 2, pauseLayer.getHeight() * 0.08f, bigButtonH);

        //Crash screen

        crashLayer = addLayer(game.CrashScreenLayer);
        float crashW = crashLayer.getWidth();
        float crashH = crashLayer.getHeight();
        // The placeholder text sizes the label for centring; endFlight replaces it with the real
        // score.
        crashScoreLabel = new Label("SCORE 000000", labelStyle);
        crashScoreLabel.setPosition(crashW / 2 - crashScoreLabel.getWidth() / 2, crashH * 0.8f);
        crashLayer.addActor(crashScoreLabel);
        addPicture(crashLayer, game.HighScore, crashW * 0.1f, crashH * 0.65f, crashH * 0.08f, crashH * 0.08f);
        crashBestLabel = new Label("000000", labelStyle);
        // The best-score label begins just right of the high-score icon, which is crashH * 0.08
        // wide, at the same height.
        crashBestLabel.setPosition(crashW * 0.1f + crashH * 0.1f, crashH * 0.65f);
        crashLayer.addActor(crashBestLabel);
        float crashButton = crashW * 0.25f;
        onClick(addPicture(crashLayer, game.RestartButtonCrashScreen, crashW * 0.1f, crashH * 0.35f, crashW * 0.8f, crashH * 0.15f), restart());
        onClick(addPicture(crashLayer, game.ExitButtonCrashScreen, crashW * 0.05f, crashH * 0.08f, crashButton, crashButton), exitToMenu());
        onClick(addPicture(crashLayer, game.StoreButtonCrashScreen, crashW / 2 - crashButton / 2, crashH * 0.08f, crashButton, crashButton), new Runnable() {
            public void run() {
                // No useUpShield here: this button is only on the crash layer, which endFlight
                // shows after it has already used up the shield. Disposing first stops the race
                // music and the rocket sound.
                dispose();
                game.setScreen(new StoreScreen(game));
            }
        });
        addSoundButton(crashLayer, game.SoundOnButtonCrashScreen, game.SoundOffButtonCrashScreen, crashW * 0.95f - crashButton, crashH * 0.08f, crashButton);
        onClick(addPicture(crashLayer, game.CrashShare, crashW / 2 - crashButton / 2, crashH * 0.52f, crashButton, crashH * 0.1f), new Runnable() {
            public void run() {
                game.actionResolver.shareText("I scored " + score + " in Universal Race - space runner with amazing atmosphere. Available on GooglePlay via link: https://play.google.com/store/apps/details?id=com.example.spacerunner", "Share Universal Race", "Error! Please, try again later.");
            }
        });

        // The race has its own music.
        game.soundClass.backgroundMusic.stop();
        game.soundClass.playMainTheme();
        game.soundClass.playRocketSound();
    }

    /**
     * Like the pictures of the other screens, it draws one region of game over its own bounds.
     */
    class Picture extends Group {
        /**
         * Not final: the rocket and the sound buttons swap it before each draw, and hit compares
         * it by reference to tell what was caught.
         */
        AtlasRegion region;

        public Picture(AtlasRegion region) {
            this.region = region;
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            // The region is drawn first, then the children, so anything added to a layer draws
            // over the layer's backdrop.
            batch.draw(region, getX(), getY(), getWidth(), getHeight());
            super.draw(batch, parentAlpha);
        }
    }

    /**
     * Bounds are in the parent's coordinates, so pictures added to a layer are placed relative to
     * the layer's corner.
     */
    Picture addPicture(Group parent, AtlasRegion region, float x, float y, float width, float height) {
        Picture picture = new Picture(region);
        picture.setBounds(x, y, width, height);
        parent.addActor(picture);
        return picture;
    }

    Label addDash(AtlasRegion icon, float x, float y, float side, Label.LabelStyle style) {
        addPicture(stage.getRoot(), icon, x, y, side, side);
        Label label = new Label("0", style);
        // The label is centred vertically on the icon and starts 10% of the icon's side past it.
        label.setPosition(x + side * 1.1f, y + side / 2 - label.getHeight() / 2);
        stage.addActor(label);
        return label;
    }

    Group addLayer(AtlasRegion region) {
        // Each layer covers 90% by 80% of the stage, centred: at 480x800 that is x 24, y 80, 432
        // by 640.
        Picture layer = addPicture(stage.getRoot(), region, stage.getWidth() * 0.05f, stage.getHeight() * 0.1f, stage.getWidth() * 0.9f, stage.getHeight() * 0.8f);
        layer.setVisible(false);
        return layer;
    }

    void addSoundButton(Group parent, final AtlasRegion on, final AtlasRegion off, float x, float y, float side) {
        Picture soundButton = new Picture(on) {
            @Override
            public void draw(Batch batch, float parentAlpha) {
                // The region is chosen on each draw from SOUND_ON, so the button on either layer
                // reflects a toggle made from anywhere.
                region = game.soundClass.SOUND_ON ? on : off;
                super.draw(batch, parentAlpha);
            }
        };
        soundButton.setBounds(x, y, side, side);
        parent.addActor(soundButton);
        onClick(soundButton, new Runnable() {
            public void run() {
                // switchSound restarts the menu music; during the race only the race's music follows
                // SOUND_ON.
                game.soundClass.switchSound();
                game.soundClass.backgroundMusic.stop();
                game.soundClass.playMainTheme();
            }
        });
    }

    /**
     * touchDown claims the press so that touchUp follows. This touchUp runs the action on any
     * release of that press, even off the button, after the click sound.
     */
    void onClick(Actor button, final Runnable action) {
        button.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.soundClass.playClickSound();
                action.run();
            }
        });
    }

    Runnable restart() {
        // A new Runnable for each call; it reads the screen's state only when it runs.
        return new Runnable() {
            public void run() {
                // The shield is used up and saved before the new flight's constructor reloads the
                // properties.
                useUpShield();
                dispose();
                game.setScreen(new GameScreen(game));
            }
        };
    }

    Runnable exitToMenu() {
        return new Runnable() {
            public void run() {
                useUpShield();
                dispose();
                game.setScreen(new StartScreen(game));
            }
        };
    }

    float laneX(int lane, float width) {
        // Lanes 0, 1 and 2 are centred at 1/6, 3/6 and 5/6 of the width (at 480 wide: 80, 240 and
        // 400); subtracting half the actor's width gives its left edge.
        return stage.getWidth() * (1 + 2 * lane) / 6f - width / 2;
    }

    /**
     * One step of the flight: time, speed, score and fuel, the scenery and the objects moving
     * down, hits on the rocket, new objects and the rocket's frames.
     */
    void fly(float delta) {
        flightTime += delta;
        // The shield lasts the first 50 seconds of flight time; time spent paused doesn't count,
        // since fly isn't called then.
        if (flightTime >= 50) game.properties.EndOfShieldTime = true;

        // The rocket gains one unit of speed every 5 seconds from its start speed.
        game.properties.Speed = startSpeed + (int) (flightTime / 5);
        // Distance grows by speed times ten per second: at speed 5 one second adds 50, and the
        // score is its whole part.
        distance += game.properties.Speed * delta * 10;
        score = (int) distance;

        fuelTime += delta;
        // A loop, so a long frame costs every 0.4 s it spans: a 1-second delta takes 2 units and
        // leaves 0.2. From 99, fuel lasts 39.6 s without a canister.
        while (fuelTime >= 0.4f) {
            fuelTime -= 0.4f;
            game.properties.Fuel--;
        }

        // A lower realSpeed brings things down faster.
        float dy = stage.getHeight() / game.properties.realSpeed * (1 + game.properties.Speed / 20f) * delta;
        // The scenery is far away and moves slower than the objects.
        planet.moveBy(0, -dy * 0.3f);
        // Example: with h 800, realSpeed 2 and Speed 3, dy is 800 / 2 * 1.15 = 460 pixels a second
        // for objects and 138 for the scenery.
        cloud.moveBy(0, -dy * 0.3f);
        cloudMassive.moveBy(0, -dy * 0.3f);
        starsOne.moveBy(0, -dy * 0.3f);
        starsTwo.moveBy(0, -dy * 0.3f);
        // When a star layer drops wholly below the screen it jumps up two screens, landing right
        // above the other layer, so the two keep tiling the sky.
        if (starsOne.getTop() < 0) starsOne.moveBy(0, 2 * stage.getHeight());
        if (starsTwo.getTop() < 0) starsTwo.moveBy(0, 2 * stage.getHeight());

        // begin() hands out a snapshot of the children, so hit and remove can drop objects inside
        // the loop without shifting the entries being walked; end() releases the snapshot.
        Actor[] items = objects.getChildren().begin();
        for (int i = 0, n = objects.getChildren().size; i < n; i++) {
            Picture object = (Picture) items[i];
            object.moveBy(0, -dy);
            // A hit removes the object at once, so it counts only once; otherwise the object is
            // dropped after falling wholly below the screen.
            if (overlaps(object, rocket)) hit(object);
            else if (object.getTop() < 0) object.remove();
        }
        objects.getChildren().end();

        // Nothing comes while the rocket lifts off.
        spawnTime += delta;
        // spawnTime keeps counting during lift-off, so the first object comes right at 2 s. After
        // that one comes every realSpeed / 2 seconds, for example every second when realSpeed is
        // 2.
        if (flightTime > 2 && spawnTime >= game.properties.realSpeed / 2) {
            spawnTime = 0;
            spawn();
        }

        frameTime += delta;
        // Ten frames a second over six frames: at a frameTime of 0.35 the index is 3, and the
        // cycle repeats every 0.6 s.
        int frame = (int) (frameTime / 0.1f) % 6;
        game.properties.rocketTexture = shieldOn() ? transparentFrames[frame] : originalFrames[frame];

        // Checked after the hits, so a crash or the last drop of fuel ends the flight in the same
        // step.
        if (game.properties.HealthPoint <= 0 || game.properties.Fuel <= 0) endFlight();
    }

    boolean overlaps(Actor a, Actor b) {
        // The comparisons are strict, so rectangles that only share an edge don't count as
        // touching.
        return a.getX() < b.getRight() && b.getX() < a.getRight() && a.getY() < b.getTop() && b.getY() < a.getTop();
    }

    /**
     * Sends one asteroid, coin, coin pack or fuel canister down a random lane.
     */
    void spawn() {
        // Coin is listed twice to double its odds: out of 7, asteroids come 3 times, coins 2, and
        // a pack and fuel once each.
        AtlasRegion[] kinds = {game.AsteroidAlpha, game.AsteroidBeta, game.AsteroidGamma, game.Coin, game.Coin, game.CoinsPack, game.Fuel};
        // MathUtils.random(int) includes its bound, so indices run 0 to 6 and lanes 0 to 2;
        // objects start at the top edge of the stage.
        launch(kinds[MathUtils.random(kinds.length - 1)], MathUtils.random(2), stage.getHeight());
    }

    Picture launch(AtlasRegion region, int lane, float y) {
        // Objects are square, 15% of the width, and centred in their lane like the rocket.
        float size = stage.getWidth() * 0.15f;
        return addPicture(objects, region, laneX(lane, size), y, size, size);
    }

    void hit(Picture object) {
        // Kinds are told apart by comparing region references with the ones spawn used.
        if (object.region == game.Coin || object.region == game.CoinsPack) {
            int coins = object.region == game.Coin ? 1 : 5;
            game.properties.Coins += coins;
            flightCoins += coins;
            game.soundClass.playCoinSound();
        } else if (object.region == game.Fuel) {
            // A canister refills the tank to 99 rather than adding to it.
            game.properties.Fuel = 99;
            game.soundClass.playFuelSound();
        } else {
            // Anything else is an asteroid. checkCollision decides the damage, which
            // PropertiesTest shows can be absorbed by the shield or by the free first hit.
            game.properties.checkCollision();
            game.soundClass.playCrashSound();
        }
        object.remove();
    }

    boolean shieldOn() {
        // Active only while the shield was bought and the 50 seconds haven't passed; useUpShield
        // also ends it.
        return game.properties.CollisionFiftySec == 1 && !game.properties.EndOfShieldTime;
    }

    void steer(int direction) {
        // Clamped, so swiping toward the edge from an outer lane keeps the lane and only adds a
        // move to the same spot.
        lane = MathUtils.clamp(lane + direction, 0, 2);
        // Only x changes. The move takes 0.15 s, and collisions use the actor's in-between
        // positions during it.
        rocket.addAction(moveTo(laneX(lane, rocket.getWidth()), rocket.getY(), 0.15f));
        swipeHelp.setVisible(false);
    }

    void pauseFlight() {
        // After the end, the crash layer stays on top and the pause layer is not shown.
        if (ended) return;
        paused = true;
        game.soundClass.stopRocketSound();
        pauseLayer.setVisible(true);
        pauseLayer.toFront();
    }

    void continueFlight() {
        // There is no ended check; this is only reached from the pause layer's button.
        paused = false;
        pauseLayer.setVisible(false);
        game.soundClass.playRocketSound();
    }

    /**
     * Keeps a new best score, reports the flight to Play Games, counts it for the interstitial
     * shown every fifth end, saves and shows the crash screen.
     */
    void endFlight() {
        // Stops fly and swipes; render still calls updateDashboard and draws the stage, so the
        // last values stay on screen.
        ended = true;
        game.soundClass.stopRocketSound();
        // The best score is only ever raised.
        if (score > game.properties.Score) game.properties.Score = score;
        game.game.submitScoreGPGS(score);
        game.game.unlockAchievementGPGS(GameInterface.ach_1);
        game.game.incrementAchievment(GameInterface.ach_1, 1);
        // The counter runs 1 to 5 before each call and is reset after the fifth, so
        // showInterstitial sees 5 on every fifth end.
        game.properties.CrashAds++;
        game.actionResolver.showInterstitial(game.properties.CrashAds);
        if (game.properties.CrashAds >= 5) game.properties.CrashAds = 0;
        // This also saves the properties, including the new best score and the coins.
        useUpShield();

        // Scores are padded to six digits, so 1234 becomes 001234.
        crashScoreLabel.setText("SCORE " + String.format("%06d", score));
        crashBestLabel.setText(String.format("%06d", game.properties.Score));
        crashLayer.setVisible(true);
        crashLayer.toFront();
    }

    /**
     * The shield is sold for one flight: it is used up and saved however the flight ends or is left.
     */
    void useUpShield() {
        // Set before checkShield, so that call and the save both see the shield time as over.
        game.properties.EndOfShieldTime = true;
        game.properties.checkShield();
        game.properties.writeInFile();
    }

    void updateDashboard() {
        healthLabel.setText(Integer.toString(game.properties.HealthPoint));
        fuelLabel.setText(Integer.toString(game.properties.Fuel));
        speedLabel.setText(Integer.toString(game.properties.Speed));
        // Shows the coins caught in this flight, not the saved total.
        coinsLabel.setText(Integer.toString(flightCoins));
        scoreLabel.setText(String.format("%06d", score));
        shieldDash.setVisible(shieldOn());
        // The free-hit icon shows while that skill is owned and not yet used in this flight.
        firstCollisionDash.setVisible(game.properties.FirstCollision == 1 && game.properties.FirstCollisionUsed == 0);
    }

    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glClearColor(0, 0, 0, 0);

        // While paused or ended, the stage still acts and draws, so button actions and the
        // rocket's pending move still finish.
        if (!paused && !ended) fly(delta);
        updateDashboard();

        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
        // Sending the app to the background pauses the flight and stops the engine sound; after
        // resume it stays paused until Continue is pressed.
        pauseFlight();
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        // The screen owns the stage and both fonts; the atlas regions belong to the core and are
        // not disposed here.
        stage.dispose();
        font.dispose();
        smallFont.dispose();
        // Stops the race audio, so the next screen starts with no sound left over from this one.
        game.soundClass.mainTheme.stop();
        game.soundClass.stopRocketSound();
    }

    @Override
    public boolean keyDown(int keycode) {
        // BACK pauses the flight; after the end it leads back to the main menu.
        if (keycode == Input.Keys.BACK) {
            if (ended) exitToMenu().run();
            else pauseFlight();
        }
        // Every key press is claimed, not only BACK.
        return true;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Only the start point is kept here; the move is judged on release.
        touchX = screenX;
        touchY = screenY;
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // A swipe is a sideways move longer than a twentieth of the screen.
        int dx = screenX - touchX;
        // The move must also be more sideways than vertical. At 480 wide the threshold is 24: dx
        // 30 with dy 10 steers right, while dx 30 with dy 40 does nothing.
        if (!paused && !ended && Math.abs(dx) > stage.getWidth() / 20 && Math.abs(dx) > Math.abs(screenY - touchY)) {
            steer(dx > 0 ? 1 : -1);
        }
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
