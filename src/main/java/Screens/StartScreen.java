/*
 * Builds and runs the main menu: the constructor lays out the menu's actors on a scene2d Stage,
 * starts their slide-in animations and wires their click listeners, and render then advances and
 * draws the stage every frame. Listeners either leave for another screen (game or store, disposing
 * this one first), toggle sound, open web pages, call game.actionResolver for sharing and ads, or
 * slide the about and credits panels in and out. The showingInfo flag, written by the panel
 * listeners and read by keyDown, decides whether the back key closes a panel or quits the app.
 * Each frame render also refreshes the coin and high-score labels from game.properties and sets
 * the reward button's visibility from adShowed, which dispose resets.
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
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.dravalix.universalrace.UniversalCore;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;

/**
 * Serves as both the displayed Screen and a second InputProcessor behind the stage; only keyDown
 * does any work, and the other input callbacks return false.
 */
public class StartScreen implements Screen, InputProcessor {

    /**
     * Supplies the textures, sound player, saved properties and platform calls this screen reads,
     * and performs the screen switches.
     */
    final UniversalCore game;

    private Stage stage;
    BitmapFont font, smallFont;
    Skin skin;

    TextButton.TextButtonStyle textButtonStyle, smallStyle;
    /**
     * about and credit are TextButtons used as full-size text panels: they are parked above the
     * top edge and slid into view on demand.
     */
    TextButton startBtn, aboutBtn, about, creditBtn, credit;
    SoundBtn soundBtn;
    Label HighscoreLabel;
    Label BalanceLabel;

    /**
     * Only these characters are passed to the font generator, so any other character has no glyph
     * in either generated font; the set covers Cyrillic and Latin letters, digits and common
     * punctuation.
     */
    String FONT_CHARACTERS = "абвгдеёжзийклмнопрстуфхцчшщъыьэюяАБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯabcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789][_!$%#@|\\/?-+=()*&.;,{}\"´`'<>";
    String coinsStr, scoreStr;

    /**
     * True while the about or credits panel has been slid in; keyDown uses it to choose between
     * closing panels and exiting.
     */
    boolean showingInfo=false;
    public ShareStart shareStart;
    /**
     * Reward-video button; render sets its visibility every frame from game.properties.adShowed.
     */
    final WatchStart watchStart;

    public StartScreen(final UniversalCore gam) {

        game = gam;
        // ScreenViewport maps one stage unit to one pixel, so every size below is a fraction of
        // the real screen; the examples below assume a 1080 x 1920 screen.
        stage = new Stage(new ScreenViewport());
        // The stage comes first, so actor listeners see each event before this screen; anything
        // the stage leaves unhandled falls through to keyDown and the other callbacks below.
        InputMultiplexer inputMultiplexer = new InputMultiplexer(stage, this);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchBackKey(true); //to use hardware Back button

        // Music is started here, and render restarts it on any frame where it is not playing.
        game.soundClass.playBackgroundMusic();

        Background background = new Background();
        // The background is a square as tall as the stage and centred horizontally, so on a
        // portrait screen its left and right edges extend past the screen.
        float back_size = stage.getHeight();
        background.setSize(back_size, back_size);
        background.setPosition(stage.getWidth() / 2 - background.getWidth() / 2, 0);
        stage.addActor(background);

        Sun sun = new Sun();
        float sunSize = stage.getHeight() * 0.4f;
        sun.setSize(sunSize, sunSize);
        // The sun starts just above the top edge with a quarter of it off the left side: size 768,
        // x = -192, y = 1920, and it slides down to y = 1152 over 1.5 s.
        sun.setPosition(- sun.getWidth() * 0.25f, stage.getHeight());
        stage.addActor(sun);
        MoveToAction moveSun = new MoveToAction();
        moveSun.setPosition(- sun.getWidth() * 0.25f, stage.getHeight() - sun.getHeight());
        moveSun.setDuration(1.5f); //seconds
        sun.addAction(moveSun);

        MainEarth mainEarth = new MainEarth();
        mainEarth.setSize(stage.getWidth(), stage.getWidth());
        // The earth starts fully below the screen and stops with 16% of its height still hidden:
        // width 1080, y moves from -1080 to -172.8.
        mainEarth.setPosition(stage.getWidth() / 2 - mainEarth.getWidth() / 2, -mainEarth.getHeight());
        stage.addActor(mainEarth);
        MoveToAction moveEarth = new MoveToAction();
        moveEarth.setPosition(stage.getWidth() / 2 - mainEarth.getWidth() / 2, 0 - mainEarth.getHeight() * 0.16f);
        moveEarth.setDuration(1.5f); //seconds
        mainEarth.addAction(moveEarth);

        float offset;

        InfoBar infoBar = new InfoBar();
        infoBar.setSize(stage.getWidth() * 0.9f, stage.getHeight() * 0.08f);
        // The bar leaves a gap of half its own height above it: height 153.6, y = 1920 - 153.6 -
        // 76.8 = 1689.6.
        infoBar.setPosition(stage.getWidth() / 2 - infoBar.getWidth() / 2, stage.getHeight() - infoBar.getHeight() - infoBar.getHeight() / 2);
        stage.addActor(infoBar);

        // Icons are squares as tall as the bar.
        float side = infoBar.getHeight();

        HighscoreIcon highscoreIcon = new HighscoreIcon();
        highscoreIcon.setSize(side, side);
        // Children of the InfoBar group are placed in the bar's own coordinates, so (0, 0) is its
        // lower-left corner.
        highscoreIcon.setPosition(0, 0);
        infoBar.addActor(highscoreIcon);

        CoinIcon coinIcon = new CoinIcon();
        coinIcon.setSize(side, side);
        coinIcon.setPosition(infoBar.getWidth() - coinIcon.getWidth(), 0);
        infoBar.addActor(coinIcon);

        Logo logo = new Logo();
        logo.setSize(stage.getWidth() * 0.5f, stage.getWidth() * 0.5f);
        // The logo hangs directly under the bar: 1689.6 - 540 = 1149.6.
        logo.setPosition(stage.getWidth() / 2 - logo.getWidth() / 2, infoBar.getY() - logo.getHeight());
        stage.addActor(logo);

        //BitmapFont

        font = new BitmapFont();
        // One generator produces both font sizes and is disposed once both fonts exist.
        FreeTypeFontGenerator ftfg = new FreeTypeFontGenerator(Gdx.files.internal("fonts/consola.ttf"));

        FreeTypeFontGenerator.FreeTypeFontParameter param, paramSmall;

        param = new FreeTypeFontGenerator.FreeTypeFontParameter();
        paramSmall = new FreeTypeFontGenerator.FreeTypeFontParameter();

        // Font sizes scale with screen height: 1920 / 20 = 96 px for buttons and labels, and 1920
        // / 50 = 38 px (38.4 truncated) for the panels.
        param.size = (int) (stage.getHeight() / 20);
        paramSmall.size = (int) (stage.getHeight() / 50);

        param.characters = FONT_CHARACTERS;
        paramSmall.characters = FONT_CHARACTERS;

        // The default BitmapFont built above is released before the field is pointed at the
        // generated font.
        font.dispose();
        font = ftfg.generateFont(param);
        smallFont = ftfg.generateFont(paramSmall);

        param.size = (int) (stage.getHeight() / 20);
        paramSmall.size = (int) (stage.getHeight() / 50);

        font.setColor(Color.WHITE);
        smallFont.setColor(Color.WHITE);

        // Any further generateFont call would have to come before this line.
        ftfg.dispose();

        Label.LabelStyle labelStyle = new Label.LabelStyle(font, Color.WHITE);

        // A 0.5% height gap between stacked buttons: 9.6 px at 1920.
        offset = stage.getHeight() * 0.005f;

        //TextButton setup

        skin = new Skin();
        // The drawable names used below are looked up among the regions added from game.Interface;
        // Skin.getDrawable throws if a name is absent.
        skin.addRegions(game.Interface);
        textButtonStyle = new TextButton.TextButtonStyle();
        smallStyle = new TextButton.TextButtonStyle();

        smallFont.setColor(Color.WHITE);

        smallStyle.font = smallFont;
        // The panel style uses one drawable for every state, so panels show no press feedback,
        // while the main style swaps drawables while pressed.
        smallStyle.up = skin.getDrawable("GameBar");
        smallStyle.down = skin.getDrawable("GameBar");
        smallStyle.checked = skin.getDrawable("GameBar");

        textButtonStyle.font = font;
        textButtonStyle.up = skin.getDrawable("MainMenuButton");
        textButtonStyle.down = skin.getDrawable("StoreTitle");
        textButtonStyle.checked = skin.getDrawable("MainMenuButton");

        startBtn = new TextButton("[START]", textButtonStyle);
        startBtn.setSize(stage.getWidth() * 0.9f, stage.getHeight() * 0.1f);
        // START slides in from fully off the left: x goes from -972 to 54, and y = 1149.6 - 192 =
        // 957.6 keeps it flush under the logo.
        startBtn.setPosition(-startBtn.getWidth(), logo.getY() - startBtn.getHeight());
        stage.addActor(startBtn);
        MoveToAction moveStartBtn = new MoveToAction();
        moveStartBtn.setPosition(stage.getWidth() / 2 - startBtn.getWidth() / 2, logo.getY() - startBtn.getHeight());
        moveStartBtn.setDuration(1.5f); //seconds
        startBtn.addAction(moveStartBtn);
        startBtn.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // dispose runs first, releasing the stage and fonts and clearing adShowed; the
                // click sound afterwards is reached through game, not through anything just
                // disposed.
                dispose();
                game.setScreen(new GameScreen(game));
                game.soundClass.playClickSound();
            }
        });

        aboutBtn = new TextButton("[ABOUT]", textButtonStyle);
        aboutBtn.setSize(stage.getWidth() * 0.9f, stage.getHeight() * 0.08f);
        // ABOUT enters from the right edge and lands one gap below START: 957.6 - 153.6 - 9.6 =
        // 794.4.
        aboutBtn.setPosition(stage.getWidth(), startBtn.getY() - aboutBtn.getHeight() - offset);
        stage.addActor(aboutBtn);
        MoveToAction moveAboutBtn = new MoveToAction();
        moveAboutBtn.setPosition(stage.getWidth() / 2 - aboutBtn.getWidth() / 2, startBtn.getY() - aboutBtn.getHeight() - offset);
        moveAboutBtn.setDuration(1.5f); //seconds
        aboutBtn.addAction(moveAboutBtn);
        aboutBtn.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.soundClass.playClickSound();
                // Centres the panel over 0.5 s; a panel 0.9 of the height ends at y = (1920 -
                // 1728) / 2 = 96.
                about.addAction(moveTo(stage.getWidth() / 2 - about.getWidth() / 2, stage.getHeight() / 2 - about.getHeight() / 2, 0.5f));
                showingInfo = true;
            }
        });

        String aboutString;
        aboutString = "Universal Race is a space runner\n" +
                "with amazing atmosphere.\n" +
                "Avoid collisions with asteroids,\n" +
                "collect coins and do not forget\n" +
                "to pick up fuel.\n" +
                "Use swipe-gestures to control\n" +
                "your spaceship.\n" +
                "\n" +
                "Please, rate this app on Google Play\n" +
                "and leave us a review.";

        about = new TextButton(aboutString, smallStyle);
        about.setSize(stage.getWidth() * 0.9f, stage.getHeight() * 0.9f);
        // Parked with its bottom edge on the top of the screen, so it is out of view until moved
        // down.
        about.setPosition(stage.getWidth() / 2 - about.getWidth() / 2, stage.getHeight());
        stage.addActor(about);
        about.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.soundClass.playClickSound();
                // A tap anywhere on the panel sends it back above the top edge.
                about.addAction(moveTo(stage.getWidth() / 2 - about.getWidth() / 2, stage.getHeight(), 0.5f));
                showingInfo = false;
            }
        });

        creditBtn = new TextButton("[CREDITS]", textButtonStyle);
        creditBtn.setSize(stage.getWidth() * 0.9f, stage.getHeight() * 0.08f);
        // CREDITS enters from the left and lands one more gap lower: 794.4 - 153.6 - 9.6 = 631.2.
        creditBtn.setPosition(-creditBtn.getWidth(), aboutBtn.getY() - creditBtn.getHeight() - offset);
        stage.addActor(creditBtn);
        MoveToAction moveCreditBtn = new MoveToAction();
        moveCreditBtn.setPosition(stage.getWidth() / 2 - creditBtn.getWidth() / 2, aboutBtn.getY() - creditBtn.getHeight() - offset);
        moveCreditBtn.setDuration(1.5f); //seconds
        creditBtn.addAction(moveCreditBtn);
        creditBtn.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.soundClass.playClickSound();
                credit.addAction(moveTo(stage.getWidth() / 2 - credit.getWidth() / 2, stage.getHeight() / 2 - credit.getHeight() / 2, 0.5f));
                // Set by either panel, so a single flag covers both.
                showingInfo = true;
            }
        });

        String creditString;
        creditString = "Coded by:\n" +
                "* Alex Example\n" +
                "* Sam Sample\n" +
                "\n" +
                "Designed by:\n" +
                "* Sam Sample\n" +
                "\n" +
                "Music by:\n" +
                "* ToneMaker\n" +
                "  www.freesound.org/people/ToneMaker/\n" +
                "* OrbitSinger\n" +
                "  www.freesound.org/people/OrbitSinger/\n" +
                "\n" +
                "Thanks for help from community:\n" +
                "  https://vk.com/libgdxgroup";

        credit = new TextButton(creditString, smallStyle);
        credit.setSize(stage.getWidth() * 0.9f, stage.getHeight() * 0.9f);
        credit.setPosition(stage.getWidth() / 2 - credit.getWidth() / 2, stage.getHeight());
        stage.addActor(credit);
        credit.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.soundClass.playClickSound();
                credit.addAction(moveTo(stage.getWidth() / 2 - credit.getWidth() / 2, stage.getHeight(), 0.5f));
                showingInfo = false;
            }
        });

        //btnPanel

        float SQsize = stage.getWidth() * 0.2f;
        // The bottom row sits a fixed 20 units above the bottom edge whatever the screen size.
        float SQy = 20;
        // Four squares of 0.2 width with three gaps of 0.05 and an inset of 0.025 on the left fill
        // the width exactly: x = 27, 297, 567, 837, and the last ends at 1053, leaving 27 on the
        // right.
        float offsetX = stage.getWidth() * 0.05f;

        ExitBtn exitBtn = new ExitBtn();
        exitBtn.setSize(SQsize, SQsize);
        exitBtn.setPosition(stage.getWidth() * 0.025f, SQy);
        stage.addActor(exitBtn);
        exitBtn.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // An interstitial is requested with the CrashAds setting before the app exits; the
                // same sequence runs for the back key in keyDown.
                game.actionResolver.showInterstitial(game.properties.CrashAds);
                Gdx.app.exit();
            }
        });

        PlayGoogleBtn playGoogleBtn = new PlayGoogleBtn();
        playGoogleBtn.setSize(SQsize, SQsize);
        playGoogleBtn.setPosition(exitBtn.getRight() + offsetX, SQy);
        stage.addActor(playGoogleBtn);
        playGoogleBtn.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.soundClass.playClickSound();
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.spacerunner");
            }
        });

        StoreBtn storeBtn = new StoreBtn();
        storeBtn.setSize(SQsize, SQsize);
        storeBtn.setPosition(playGoogleBtn.getRight() + offsetX, SQy);
        stage.addActor(storeBtn);
        storeBtn.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.soundClass.playClickSound();
                // Disposed before switching, as with START.
                dispose();
                game.setScreen(new StoreScreen(game));
            }
        });

        soundBtn = new SoundBtn();
        soundBtn.setSize(SQsize, SQsize);
        soundBtn.setPosition(storeBtn.getRight() + offsetX, SQy);
        stage.addActor(soundBtn);
        soundBtn.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // No click sound here; the icon changes because SoundBtn.draw reads SOUND_ON each
                // frame.
                game.soundClass.switchSound();
            }
        });

        //socialPanels
        FacebookBtn facebookBtn = new FacebookBtn();
        facebookBtn.setSize(SQsize, SQsize);
        // One social button sits just above the bottom row on the left, at y = 20 + 216 + 19.2 =
        // 255.2, sliding in from off-screen left to x = 0.
        facebookBtn.setPosition(-facebookBtn.getWidth(), exitBtn.getTop() + 2*offset);
        stage.addActor(facebookBtn);
        MoveToAction moveFacebook = new MoveToAction();
        moveFacebook.setPosition(0, exitBtn.getTop() + 2*offset);
        moveFacebook.setDuration(1.5f); //seconds
        facebookBtn.addAction(moveFacebook);
        facebookBtn.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.soundClass.playClickSound();
                Gdx.net.openURI("https://www.facebook.com/ExampleStudio/");
            }
        });

        VkBtn vkBtn = new VkBtn();
        vkBtn.setSize(SQsize, SQsize);
        // The other social button mirrors it on the right, sliding in from the right edge to end
        // flush with it; the bottom squares share one height, so both social buttons end at the
        // same y.
        vkBtn.setPosition(stage.getWidth(), soundBtn.getTop() + 2*offset);
        stage.addActor(vkBtn);
        MoveToAction moveVk = new MoveToAction();
        moveVk.setPosition(stage.getWidth() - vkBtn.getWidth(), soundBtn.getTop() + 2*offset);
        moveVk.setDuration(1.5f); //seconds
        vkBtn.addAction(moveVk);
        vkBtn.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.soundClass.playClickSound();
                Gdx.net.openURI("http://vk.com/example_studio");
            }
        });

        String highscoreString = "!!!!!!";

        HighscoreLabel = new Label(highscoreString, labelStyle);
        // The label is sized from its six-character constructor text, and its text is replaced
        // with zeros here; updateCounters overwrites it every frame.
        HighscoreLabel.setText("000000");
        HighscoreLabel.setPosition(highscoreIcon.getRight(), highscoreIcon.getY());
        infoBar.addActor(HighscoreLabel);

        String balanceString = "!!!!";

        BalanceLabel = new Label(balanceString, labelStyle);
        BalanceLabel.setText("0000");
        // Placement uses the label's width at this moment, so its right edge sits offsetX to the
        // left of the coin icon.
        BalanceLabel.setPosition(coinIcon.getX() - BalanceLabel.getWidth() - offsetX, coinIcon.getY());
        infoBar.addActor(BalanceLabel);

        shareStart = new ShareStart();
        // Sized from the sun (0.2 x 768 = 153.6) and placed against the right edge, raised half
        // its height above the logo's bottom.
        shareStart.setSize(0.2f*sunSize, 0.2f*sunSize);
        shareStart.setPosition(stage.getWidth()-shareStart.getWidth(), logo.getY()+shareStart.getHeight()/2);
        stage.addActor(shareStart);
        shareStart.addListener(new ClickListener(){
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
                game.soundClass.playClickSound();
                game.actionResolver.shareText("Universal Race - space runner with amazing atmosphere. Available on GooglePlay via link: https://play.google.com/store/apps/details?id=com.example.spacerunner", "Share Universal Race", "Error! Please, try again later.");
                // Music is restarted here if it is not playing once the share call returns.
                if(!game.soundClass.backgroundMusic.isPlaying()){
                    game.soundClass.playBackgroundMusic();
                }
            }
        });

        watchStart = new WatchStart();
        watchStart.setSize(shareStart.getWidth()*1.5f, shareStart.getHeight()*1.5f);
        watchStart.setPosition(stage.getWidth()-watchStart.getWidth(), shareStart.getTop()+shareStart.getHeight()*0.25f);
        stage.addActor(watchStart);
        watchStart.addListener(new ClickListener(){
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
                game.soundClass.playClickSound();
                // The load check runs right after requesting the video. On success five coins are
                // added and saved, a toast is shown, the button is hidden, the balance turns
                // yellow, and adShowed keeps render hiding the button; on failure adShowed is
                // cleared so render shows it again.
                game.actionResolver.showRewardedVideo();
                    if(game.actionResolver.checkLoadRewardedVideo()){
                        game.properties.Coins += 5;
                        game.properties.writeInFile();
                        game.actionResolver.showToast("You received 5 coins!");
                        watchStart.setVisible(false);
                        // The label keeps this colour for the rest of this screen's life, since
                        // nothing here resets it.
                        BalanceLabel.setColor(Color.YELLOW);
                        game.properties.adShowed = true;
                    }
                    else {
                        game.actionResolver.showToast("Error loading advertisement. Please, try again later.");
                        game.properties.adShowed = false;
                    }
                }
        });

        TopStart topStart = new TopStart();
        topStart.setSize(shareStart.getWidth(), shareStart.getHeight());
        // Mirrors the share button at the left edge, same size and height.
        topStart.setPosition(0, shareStart.getY());
        stage.addActor(topStart);
        topStart.addListener(new ClickListener(){
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
                game.soundClass.playClickSound();
                game.game.getAchievementsGPGS();
            }
        });

        // Runs once the whole menu has been built.
        logInGPGS();

    }

    /**
     * Each inner actor class draws one texture from game stretched to its current bounds, so
     * moving or resizing the actor through actions also moves the image.
     */
    class Background extends Actor {
        public Background() {}

        @Override
        public void draw(Batch batch, float parentAlpha) {

            batch.draw(game.MainBackground, this.getX(), this.getY(), this.getWidth(), this.getHeight());
            super.draw(batch, parentAlpha);

        }
    }

    class Sun extends Actor {
        public Sun() {}

        @Override
        public void draw(Batch batch, float parentAlpha) {

            batch.draw(game.MainSun, this.getX(), this.getY(), this.getWidth(), this.getHeight());
            super.draw(batch, parentAlpha);

        }
    }

    class MainEarth extends Actor {
        public MainEarth() {}

        @Override
        public void draw(Batch batch, float parentAlpha) {

            batch.draw(game.MainEarth, this.getX(), this.getY(), this.getWidth(), this.getHeight());
            super.draw(batch, parentAlpha);

        }
    }

    /**
     * As a Group, the bar draws its own texture first and then its children through super.draw, so
     * the icons and labels appear on top of it.
     */
    class InfoBar extends Group {

        public InfoBar() {}

        @Override
        public void draw(Batch batch, float parentAlpha) {

            batch.draw(game.Transparent, this.getX(), this.getY(), this.getWidth(), this.getHeight());
            super.draw(batch, parentAlpha);

        }
    }

    class HighscoreIcon extends Actor {
        public HighscoreIcon() {}

        @Override
        public void draw(Batch batch, float parentAlpha) {

            // Drawn at the icon's position inside the bar.
            batch.draw(game.HighScore, this.getX(), this.getY(), this.getWidth(), this.getHeight());
            super.draw(batch, parentAlpha);

        }
    }

    class CoinIcon extends Actor {
        public CoinIcon() {}

        @Override
        public void draw(Batch batch, float parentAlpha) {

            batch.draw(game.CoinsBalance, this.getX(), this.getY(), this.getWidth(), this.getHeight());
            super.draw(batch, parentAlpha);

        }
    }

    class Logo extends Actor {
        public Logo() {}

        @Override
        public void draw(Batch batch, float parentAlpha) {

            batch.draw(game.MainLogo, this.getX(), this.getY(), this.getWidth(), this.getHeight());
            super.draw(batch, parentAlpha);

        }
    }

    class ExitBtn extends Actor {
        public ExitBtn() {}

        @Override
        public void draw(Batch batch, float parentAlpha) {

            batch.draw(game.MainExit, this.getX(), this.getY(), this.getWidth(), this.getHeight());
            super.draw(batch, parentAlpha);

        }
    }

    class PlayGoogleBtn extends Actor {
        public PlayGoogleBtn() {}

        @Override
        public void draw(Batch batch, float parentAlpha) {

            batch.draw(game.MainGooglePlay, this.getX(), this.getY(), this.getWidth(), this.getHeight());
            super.draw(batch, parentAlpha);

        }
    }

    class StoreBtn extends Actor {
        public StoreBtn() {}

        @Override
        public void draw(Batch batch, float parentAlpha) {

            batch.draw(game.MainStore, this.getX(), this.getY(), this.getWidth(), this.getHeight());
            super.draw(batch, parentAlpha);

        }
    }

    /**
     * The texture is chosen on every draw from game.soundClass.SOUND_ON, so a switchSound call
     * shows up on the next frame without any listener touching this actor.
     */
    class SoundBtn extends Actor {
        public SoundBtn() {}

        @Override
        public void draw(Batch batch, float parentAlpha) {
            if(game.soundClass.SOUND_ON) {
                batch.draw(game.MainSoundOn, this.getX(), this.getY(), this.getWidth(), this.getHeight());
            }
            else {
                batch.draw(game.MainSoundOff, this.getX(), this.getY(), this.getWidth(), this.getHeight());
            }
            super.draw(batch, parentAlpha);

        }
    }

    class VkBtn extends Actor {
        public VkBtn() {}

        @Override
        public void draw(Batch batch, float parentAlpha) {

            batch.draw(game.Vk, this.getX(), this.getY(), this.getWidth(), this.getHeight());
            super.draw(batch, parentAlpha);

        }
    }

    class FacebookBtn extends Actor {
        public FacebookBtn() {}

        @Override
        public void draw(Batch batch, float parentAlpha) {

            batch.draw(game.Facebook, this.getX(), this.getY(), this.getWidth(), this.getHeight());
            super.draw(batch, parentAlpha);

        }
    }

    class ShareStart extends Actor {
        public ShareStart() {}

        @Override
        public void draw(Batch batch, float parentAlpha) {

            // Same single-texture pattern as the other inner actors.
            batch.draw(game.ShareStart, this.getX(), this.getY(), this.getWidth(), this.getHeight());
            super.draw(batch, parentAlpha);

        }
    }

    class WatchStart extends Actor {
        public WatchStart() {}

        @Override
        public void draw(Batch batch, float parentAlpha) {

            batch.draw(game.WatchStart, this.getX(), this.getY(), this.getWidth(), this.getHeight());
            super.draw(batch, parentAlpha);

        }
    }

    class TopStart extends Actor {
        public TopStart() {}

        @Override
        public void draw(Batch batch, float parentAlpha) {

            batch.draw(game.TopStart, this.getX(), this.getY(), this.getWidth(), this.getHeight());
            super.draw(batch, parentAlpha);

        }
    }

    /**
     * game.GPGSshown stays 1 once this has run, so building the menu again, for example after
     * returning from the game or store, does not call loginGPGS a second time; the call is skipped
     * if already signed in.
     */
    public void logInGPGS() {
        if (game.GPGSshown == 0) {
            if(!game.game.getSignedInGPGS()){
                game.game.loginGPGS();
            }
            game.GPGSshown = 1;
        }
    }

    /**
     * Zero-pads to at least four digits: 7 gives "0007"; 12345 prints in full as "12345".
     */
    public String formatCoins(int n){
        return String.format("%04d", n);
    }

    /**
     * Zero-pads to at least six digits: 1234 gives "001234".
     */
    public String formatScore(int n){
        return String.format("%06d", n);
    }

    /**
     * Called every frame from render, so saved coin and score changes appear without any extra
     * notification.
     */
    public void updateCounters(){
        coinsStr = formatCoins(game.properties.Coins);
        BalanceLabel.setText(coinsStr);

        scoreStr = formatScore(game.properties.Score);
        HighscoreLabel.setText(scoreStr);

    }

    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glClearColor(0, 0, 0, 0);

        // Uses the graphics delta rather than the delta argument; this drives the MoveToActions
        // started in the constructor.
        stage.act(Gdx.graphics.getDeltaTime());

        stage.draw();

        soundBtn.act(0.1f);

        // Labels refresh after the stage has been drawn, so a new value is shown from the
        // following frame.
        updateCounters();

        if(!game.soundClass.backgroundMusic.isPlaying()){
            game.soundClass.playBackgroundMusic();
        }

        // Pulled to the front every frame so the panels cover every other actor; credit goes last,
        // so it lies above about if both are shown.
        about.toFront();
        credit.toFront();

        // adShowed is read every frame, so changes made by the reward listener or elsewhere in
        // game.properties take effect on the next frame.
        if (game.properties.adShowed){
            watchStart.setVisible(false);
        }
        else{
            watchStart.setVisible(true);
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
        // Releases the stage and both generated fonts; the textures belong to game and are not
        // released here.
        stage.dispose();
        font.dispose();
        smallFont.dispose();
        // Cleared so the next StartScreen starts with the reward button shown.
        game.properties.adShowed = false;
    }

    @Override
    public boolean keyDown(int keycode) {
        // With a panel open, both panels are sent above the top edge, since either one may be the
        // open panel.
        if(keycode == Input.Keys.BACK){
            if(showingInfo) {
                credit.addAction(moveTo(stage.getWidth() / 2 - credit.getWidth() / 2, stage.getHeight(), 0.5f));
                about.addAction(moveTo(stage.getWidth() / 2 - about.getWidth() / 2, stage.getHeight(), 0.5f));
                showingInfo = false;
            }
            else {
                game.actionResolver.showInterstitial(game.properties.CrashAds);
                Gdx.app.exit(); //Exit game, when Back button pressed, if no info shown.
            }
        }
        // Returns true for every key code, not only BACK, so this screen consumes all key-down
        // events that reach it.
        return true;
    }

    @Override
    public boolean keyUp(int keycode) {
        // The remaining callbacks return false and do nothing.
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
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
