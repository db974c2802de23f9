/*
 * Builds and runs the in-game store: a scene2d stage with a coin balance bar, a title, four
 * category tabs and five reusable item rows that list rockets, planet backgrounds, skills or a
 * rewarded-video coin offer. A category tab sets one of four boolean flags, empties the rows
 * through hideItems, refills them with one of the open methods and slides them back with
 * showItems. Each item button captures the item's state (BUY, USE or IN USE) when it is built, and
 * buyOperation hands that state to buy or use, which change the shared game.properties values and
 * call writeInFile before the current category is rebuilt. render redraws the stage and copies the
 * coin count into the balance label every frame.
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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.dravalix.universalrace.UniversalCore;

/**
 * Acts both as the screen the game shows and as the second input processor behind the stage: this
 * class sees an event only when the stage leaves it unhandled, which is how the back key reaches
 * keyDown.
 */
public class StoreScreen implements Screen, InputProcessor {

    /**
     * Pads the balance to at least four digits with leading zeros: 7 gives "0007" and 250 gives
     * "0250", while 12345 stays "12345" and -5 becomes "-005" because the sign counts toward the
     * width.
     */
    public String formatCoins(int coins) {
        return String.format("%04d", coins);
    }

    /**
     * Called from render every frame, so any change to game.properties.Coins made by buy or by the
     * video reward reaches the label without a direct update at the place of the change.
     */
    void updateCoinsBalance() {
        coinsStr = formatCoins(game.properties.Coins);
        coinBalanceLabel.setText(coinsStr);
    }

    /**
     * Lives inside the info bar; its text is rewritten every frame, its color is turned yellow by
     * the video reward and back to white by hideItems.
     */
    Label coinBalanceLabel;
    Skin skin;
    /**
     * Shared by every item button in all categories; its up and down drawables are fixed, so the
     * BUY, USE and IN USE states differ only by their caption.
     */
    final TextButton.TextButtonStyle buyButtonStyle;

    MainLayer mainLayer;
    /**
     * Gap between the category buttons and between the rows, set to 1.25 percent of the main layer
     * width; the horizontal separator gets the same value so both spacings match.
     */
    float layerVerticalSeparator;
    float layerHorizontalSeparator;
    RocketButton rocketButton;
    PlanetButton planetButton;
    SkillButton skillButton;
    CoinButton coinButton;
    /**
     * Category flags: each tab's touchUp sets exactly one of them true, the tab actors read them
     * in draw to pick the selected texture, and buyOperation reads them to know which category to
     * rebuild. Rockets start selected to match the openRocket call at the end of the constructor.
     */
    public boolean ROCKET_CATEGORY = true;
    public boolean PLANETS_CATEGORY = false;
    public boolean SKILLS_CATEGORY = false;
    public boolean COINS_CATEGORY = false;

    /**
     * Five row groups created once and reused: every category clears them and adds its own image,
     * label and button, so a category with fewer items leaves the lower rows empty.
     */
    ItemLayer layerOne;
    ItemLayer layerTwo;
    ItemLayer layerThree;
    ItemLayer layerFour;
    ItemLayer layerFive;

    /**
     * Rest y positions of the five rows, recorded once layout is done in the constructor;
     * showItems moves the rows back to these values.
     */
    float l1y;
    float l2y;
    float l3y;
    float l4y;
    float l5y;



    String coinsStr;

    final Label.LabelStyle smallStyle;

    /**
     * Caption chosen for each item when its category is built; the same text is copied into that
     * button's listener and decides what a click does.
     */
    String explorerUsage;
    String rangerUsage;
    String flashUsage;
    String stalkerUsage;
    String rocketUsage;

    String earthUsage;
    String marsUsage;
    String mercuryUsage;
    String neptuneUsage;
    String venusUsage;

    String shieldUsage;
    String firstCollisionUsage;

    /**
     * State strings compared by value in buyOperation; they also serve as button captions, so
     * changing the text here changes both what is shown and which branch a click takes.
     */
    String BUY = "BUY";
    String USE = "USE";
    String IN_USE = "IN USE";

    /**
     * Both derive from the row height, 0.9 of it for icons and buttons and 0.05 for the border, so
     * border + icon + border fills the row exactly (0.05 + 0.9 + 0.05 = 1).
     */
    final float catIconSize;
    final float itemBorder;

    /**
     * Set to the nanosecond clock by hideItems and reset to zero by showItems.
     */
    long timeToAct;

    /**
     * Shared game object holding the textures, the stored properties, sound and the platform
     * action resolver used for toasts and video ads.
     */
    final UniversalCore game;

    Stage stage;
    BitmapFont font;
    BitmapFont smallFont;

    /**
     * Glyph set handed to the FreeType generator: Cyrillic and Latin letters, digits and
     * punctuation; characters outside this set have no glyph in the generated fonts.
     */
    String FONT_CHARACTERS = "абвгдеёжзийклмнопрстуфхцчшщъыьэюяАБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯabcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789][_!$%#@|\\/?-+=()*&.;,{}\"´`'<>";

    MoveToAction hideActionOne;
    MoveToAction hideActionTwo;
    MoveToAction hideActionThree;
    MoveToAction hideActionFour;
    MoveToAction hideActionFive;

    /**
     * Lays out the whole screen from the stage size, so every size and position scales with the
     * device. The order matters: the info bar, title and main layer each position themselves from
     * the block above, the tabs from the main layer, the rows from the rocket tab, the icon sizes
     * from the first row, and only then does openRocket fill the rows.
     */
    public StoreScreen (UniversalCore universalCore) {
        game = universalCore;
        stage = new Stage(new ScreenViewport());
        float stage_vertical_separator;
        // The stage comes first so tab and item clicks reach the actor listeners before this
        // screen's own InputProcessor methods.
        InputMultiplexer inputMultiplexer = new InputMultiplexer(stage, this);
        Gdx.input.setInputProcessor(inputMultiplexer);
        // Lets the back key be delivered to keyDown instead of being handled by the system.
        Gdx.input.setCatchBackKey(true);

        // Vertical gap between the top-level blocks: a 1200-pixel-high stage gives 20.
        stage_vertical_separator = stage.getHeight()/60;

        hideActionOne = new MoveToAction();
        hideActionTwo = new MoveToAction();
        hideActionThree = new MoveToAction();
        hideActionFour = new MoveToAction();
        hideActionFive = new MoveToAction();

        font = new BitmapFont();
        smallFont = new BitmapFont();
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/consola.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter param = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator.FreeTypeFontParameter paramSmall = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // Font sizes follow the stage height: at 1200 pixels the normal font is 60 and the small
        // one 24; the int cast drops fractions, so a 1000-pixel stage gives 50 and 20.
        param.size = (int) (stage.getHeight()/20);
        paramSmall.size = (int) (stage.getHeight()/50);
        param.characters = FONT_CHARACTERS;
        paramSmall.characters = FONT_CHARACTERS;
        font.dispose();
        smallFont.dispose();
        font = generator.generateFont(param);
        smallFont = generator.generateFont(paramSmall);
        param.size = (int) (stage.getHeight()/20);
        paramSmall.size = (int) (stage.getHeight()/50);
        font.setColor(Color.WHITE);
        smallFont.setColor(Color.WHITE);
        // The generator can be released once both fonts exist; the fonts stay alive and are
        // released in dispose.
        generator.dispose();

        Label.LabelStyle normalStyle = new Label.LabelStyle(font, Color.WHITE);
        smallStyle = new Label.LabelStyle(smallFont, Color.WHITE);

        // A square with the stage height as its side, centered horizontally and resting on the
        // bottom edge; on a stage wider than tall the sides stay uncovered, on a narrower one it
        // reaches past both edges.
        Background background = new Background();
        float backgroundSize = stage.getHeight();
        background.setSize(backgroundSize, backgroundSize);
        background.setPosition(stage.getWidth()/2 - background.getWidth()/2, 0);
        stage.addActor(background);

        InfoBar infoBar = new InfoBar();
        // The bar takes 90 percent of the width and 8 percent of the height and sits half its own
        // height below the top: on a 1200-high stage it is 96 high with y = 1200 - 96 - 48 = 1056.
        infoBar.setSize(stage.getWidth()*0.9f,stage.getHeight()*0.08f);
        infoBar.setPosition(stage.getWidth()/2 - infoBar.getWidth()/2,
                stage.getHeight() - infoBar.getHeight() - infoBar.getHeight()/2);
        stage.addActor(infoBar);

        float iconSize = infoBar.getHeight();
        CoinIcon coinIcon = new CoinIcon();
        coinIcon.setSize(iconSize, iconSize);
        // Coordinates are relative to the info bar, so the icon sits flush against the bar's right
        // end.
        coinIcon.setPosition(infoBar.getWidth() - coinIcon.getWidth(), 0);
        infoBar.addActor(coinIcon);

        coinBalanceLabel = new Label("0000",normalStyle);
        // Placed directly left of the coin icon using the width of the initial "0000" text; the
        // position is not recomputed when the text changes.
        coinBalanceLabel.setPosition(coinIcon.getX() - coinBalanceLabel.getWidth(),
                coinIcon.getY());
        infoBar.addActor(coinBalanceLabel);

        // Exposes the regions of game.Interface as named drawables for the button styles below.
        skin = new Skin();
        skin.addRegions(game.Interface);

        TextButton.TextButtonStyle storeTitleStyle = new TextButton.TextButtonStyle();
        storeTitleStyle.font = font;
        storeTitleStyle.up = skin.getDrawable("StoreTitle");
        storeTitleStyle.down = skin.getDrawable("StoreTitle");

        buyButtonStyle = new TextButton.TextButtonStyle();
        buyButtonStyle.font = smallFont;
        buyButtonStyle.up = skin.getDrawable("StoreButtonUse");
        buyButtonStyle.down = skin.getDrawable("StoreButtonInUse");



        // Same size as the info bar, one separator below it: in the 1200-high example its y is
        // 1056 - 20 - 96 = 940.
        TextButton storeTitile = new TextButton("Store", storeTitleStyle);
        storeTitile.setSize(infoBar.getWidth(), infoBar.getHeight());
        storeTitile.setPosition(stage.getWidth()/2 - storeTitile.getWidth()/2,
                infoBar.getY() - stage_vertical_separator - storeTitile.getHeight());
        stage.addActor(storeTitile);

/*      MAIN LAYER        */

        mainLayer = new MainLayer();
        // Fills the space below the title minus two separators: with title y 940 and separator 20
        // the layer is 900 high at y = 940 - 20 - 900 = 20, one separator above the bottom edge.
        mainLayer.setSize(infoBar.getWidth(), storeTitile.getY() - 2*stage_vertical_separator);
        mainLayer.setPosition(stage.getWidth()/2 - mainLayer.getWidth()/2,
                storeTitile.getY() - stage_vertical_separator - mainLayer.getHeight());
        stage.addActor(mainLayer);

/*      CATEGORY BUTTONS        */

        layerVerticalSeparator = mainLayer.getWidth()*0.0125f;
        layerHorizontalSeparator = layerVerticalSeparator;
        // Four square tabs and five gaps span the main layer: for width 1000 the gap is 12.5 and
        // each tab (1000 - 62.5) / 4 = 234.375 wide and high.
        float categorySize = (mainLayer.getWidth() - layerVerticalSeparator*5)/4;

        // Placed at the top-left of the main layer; the other three tabs chain off its right edge
        // and reuse its y.
        rocketButton = new RocketButton();
        rocketButton.setSize(categorySize, categorySize);
        rocketButton.setPosition(layerVerticalSeparator,
                mainLayer.getHeight() - rocketButton.getHeight() - layerHorizontalSeparator);
        mainLayer.addActor(rocketButton);
        // Returning true from touchDown claims the touch so the matching touchUp is delivered to
        // this listener.
        rocketButton.addListener(new ClickListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // All four flags are written so only the rocket tab stays selected; then the rows
                // are emptied, refilled with rocket items and moved back.
                ROCKET_CATEGORY = true;
                PLANETS_CATEGORY = false;
                SKILLS_CATEGORY = false;
                COINS_CATEGORY = false;
                hideItems();
                openRocket();
                // showItems runs only when the nanosecond clock reading is above 2,000,000,000;
                // otherwise the rows keep the moves to y = 0 that hideItems started.
                if (TimeUtils.nanoTime() > 2000000000) showItems();
            }
        });

        planetButton = new PlanetButton();
        planetButton.setSize(categorySize, categorySize);
        planetButton.setPosition(rocketButton.getRight() + layerVerticalSeparator, rocketButton.getY());
        mainLayer.addActor(planetButton);
        planetButton.addListener(new ClickListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Same sequence as the rocket tab, selecting the planet backgrounds.
                ROCKET_CATEGORY = false;
                PLANETS_CATEGORY = true;
                SKILLS_CATEGORY = false;
                COINS_CATEGORY = false;
                hideItems();
                openPlanets();
                if (TimeUtils.nanoTime() > 2000000000) showItems();
            }
        });

        skillButton = new SkillButton();
        skillButton.setSize(categorySize, categorySize);
        skillButton.setPosition(planetButton.getRight() + layerVerticalSeparator, planetButton.getY());
        mainLayer.addActor(skillButton);
        skillButton.addListener(new ClickListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                ROCKET_CATEGORY = false;
                PLANETS_CATEGORY = false;
                SKILLS_CATEGORY = true;
                COINS_CATEGORY = false;
                hideItems();
                openSkills();
                if (TimeUtils.nanoTime() > 2000000000) showItems();
            }
        });

        coinButton = new CoinButton();
        coinButton.setSize(categorySize, categorySize);
        coinButton.setPosition(skillButton.getRight() + layerVerticalSeparator, skillButton.getY());
        mainLayer.addActor(coinButton);
        coinButton.addListener(new ClickListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The coin tab fills only the first row; the other four stay empty after hideItems
                // clears them.
                ROCKET_CATEGORY = false;
                PLANETS_CATEGORY = false;
                SKILLS_CATEGORY = false;
                COINS_CATEGORY = true;
                hideItems();
                openCoins();
                if (TimeUtils.nanoTime() > 2000000000) showItems();
            }
        });

/*      ITEM LAYERS         */

        float itemHeight = categorySize*0.9f;
        // From the rocket button's left edge to the coin button's right edge, so the rows line up
        // with the category buttons. For a 1000-wide main layer, this is 987.5 - 12.5 = 975.
        float itemWidth = coinButton.getRight() - rocketButton.getX();

        // The first row sits one separator below the tabs and each following row one separator
        // below the previous, all at the same left gap.
        layerOne = new ItemLayer();
        layerOne.setSize(itemWidth, itemHeight);
        layerOne.setPosition(layerVerticalSeparator, rocketButton.getY() - layerHorizontalSeparator -
                layerOne.getHeight());
        mainLayer.addActor(layerOne);

        layerTwo = new ItemLayer();
        layerTwo.setSize(itemWidth, itemHeight);
        layerTwo.setPosition(layerVerticalSeparator, layerOne.getY() - layerHorizontalSeparator -
                layerTwo.getHeight());
        mainLayer.addActor(layerTwo);

        layerThree = new ItemLayer();
        layerThree.setSize(itemWidth, itemHeight);
        layerThree.setPosition(layerVerticalSeparator, layerTwo.getY() - layerHorizontalSeparator -
                layerThree.getHeight());
        mainLayer.addActor(layerThree);

        layerFour = new ItemLayer();
        layerFour.setSize(itemWidth, itemHeight);
        layerFour.setPosition(layerVerticalSeparator, layerThree.getY() - layerHorizontalSeparator -
                layerFour.getHeight());
        mainLayer.addActor(layerFour);

        layerFive = new ItemLayer();
        layerFive.setSize(itemWidth, itemHeight);
        layerFive.setPosition(layerVerticalSeparator, layerFour.getY() - layerHorizontalSeparator -
                layerFive.getHeight());
        mainLayer.addActor(layerFive);

        // Recorded after every row is placed and before any animation, so these are the layout
        // positions showItems restores.
        l1y = layerOne.getY();
        l2y = layerTwo.getY();
        l3y = layerThree.getY();
        l4y = layerFour.getY();
        l5y = layerFive.getY();

        // Computed from the first row once it is sized; openRocket has to run after this because
        // it sizes and places every icon and button from these two values.
        catIconSize = layerOne.getHeight()*0.9f;
        itemBorder = layerOne.getHeight()*0.05f;


        // Fills the rows for the initially selected rocket category without the hide and show
        // moves; it also creates buyRocket, whose width openCoins later reads.
        openRocket();
    }

    /**
     * Spends coins on an item: when the balance covers the price, the item's ownership flag is set
     * to 1, the price subtracted and writeInFile called; otherwise a toast reports too few coins.
     * Codes 2 to 5 are rockets, 6 to 10 planets, 11 and 12 skills. Example: with 120 coins, code 2
     * at 100 leaves 20; with exactly 100 the purchase still succeeds and leaves 0.
     */
    void buy(int itemCode, int price) {
        switch (itemCode) {
            // Code 1 is the starting rocket, listed at price 0, and buying it changes nothing.
            case 1:
                break;
            case 2:
                if(game.properties.Coins >= price) {
                    game.properties.Explorer = 1;
                    game.properties.Coins -= price;
                    game.properties.writeInFile();
                    game.actionResolver.showToast("Bought!");
                } else game.actionResolver.showToast("Not enough coins to buy.");
                break;
            case 3:
                if(game.properties.Coins >= price) {
                    game.properties.Ranger = 1;
                    game.properties.Coins -= price;
                    game.properties.writeInFile();
                    game.actionResolver.showToast("Bought!");
                } else game.actionResolver.showToast("Not enough coins to buy.");
                break;
            case 4:
                if(game.properties.Coins >= price) {
                    game.properties.Flash = 1;
                    game.properties.Coins -= price;
                    game.properties.writeInFile();
                    game.actionResolver.showToast("Bought!");
                } else game.actionResolver.showToast("Not enough coins to buy.");
                break;
            case 5:
                if(game.properties.Coins >= price) {
                    game.properties.Stalker = 1;
                    game.properties.Coins -= price;
                    game.properties.writeInFile();
                    game.actionResolver.showToast("Bought!");
                } else game.actionResolver.showToast("Not enough coins to buy.");
                break;
            // Earth is offered at price 0, so this purchase succeeds even with an empty balance.
            case 6:
                if(game.properties.Coins >= price) {
                    game.properties.Earth = 1;
                    game.properties.Coins -= price;
                    game.properties.writeInFile();
                    game.actionResolver.showToast("Bought!");
                } else game.actionResolver.showToast("Not enough coins to buy.");
                break;
            case 7:
                if(game.properties.Coins >= price) {
                    game.properties.Mars = 1;
                    game.properties.Coins -= price;
                    game.properties.writeInFile();
                    game.actionResolver.showToast("Bought!");
                } else game.actionResolver.showToast("Not enough coins to buy.");
                break;
            case 8:
                if(game.properties.Coins >= price) {
                    game.properties.Mercury = 1;
                    game.properties.Coins -= price;
                    game.properties.writeInFile();
                    game.actionResolver.showToast("Bought!");
                } else game.actionResolver.showToast("Not enough coins to buy.");
                break;
            case 9:
                if(game.properties.Coins >= price) {
                    game.properties.Neptune = 1;
                    game.properties.Coins -= price;
                    game.properties.writeInFile();
                    game.actionResolver.showToast("Bought!");
                } else game.actionResolver.showToast("Not enough coins to buy.");
                break;
            case 10:
                if(game.properties.Coins >= price) {
                    game.properties.Venus = 1;
                    game.properties.Coins -= price;
                    game.properties.writeInFile();
                    game.actionResolver.showToast("Bought!");
                } else game.actionResolver.showToast("Not enough coins to buy.");
                break;
            // Skills have no USE state: once this flag is 1, openSkills shows the item as IN USE.
            case 11:
                if (game.properties.Coins >= price) {
                    game.properties.FirstCollision = 1;
                    game.properties.Coins -= price;
                    game.properties.writeInFile();
                    game.actionResolver.showToast("Bought!");
                } else game.actionResolver.showToast("Not enough coins to buy.");
                break;
            case 12:
                if(game.properties.Coins >= price) {
                    game.properties.CollisionFiftySec = 1;
                    game.properties.Coins -= price;
                    game.properties.writeInFile();
                    game.actionResolver.showToast("Bought!");
                } else game.actionResolver.showToast("Not enough coins to buy.");
                break;
            // Any other code is ignored without a toast.
            default: break;
        }
    }

    /**
     * Selects an owned item: codes 1 to 5 set the current rocket to the same number, codes 6 to 10
     * set the current background to code minus 5, each followed by writeInFile. Ownership is not
     * checked here; buyOperation calls this for buttons whose caption was USE.
     */
    void use(int itemCode) {
        switch (itemCode) {
            case 1:
                game.properties.CurrentRocket = 1;
                game.properties.writeInFile();
                break;
            case 2:
                game.properties.CurrentRocket = 2;
                game.properties.writeInFile();
                break;
            case 3:
                game.properties.CurrentRocket = 3;
                game.properties.writeInFile();
                break;
            case 4:
                game.properties.CurrentRocket = 4;
                game.properties.writeInFile();
                break;
            case 5:
                game.properties.CurrentRocket = 5;
                game.properties.writeInFile();
                break;
            case 6:
                game.properties.CurrentBackGround = 1;
                game.properties.writeInFile();
                break;
            case 7:
                game.properties.CurrentBackGround = 2;
                game.properties.writeInFile();
                break;
            case 8:
                game.properties.CurrentBackGround = 3;
                game.properties.writeInFile();
                break;
            case 9:
                game.properties.CurrentBackGround = 4;
                game.properties.writeInFile();
                break;
            case 10:
                game.properties.CurrentBackGround = 5;
                game.properties.writeInFile();
                break;
            // Skill codes 11 and 12, and any other value, land here and change nothing.
            default: break;
        }
    }

    /**
     * Runs the action matching the caption captured by the clicked button, then rebuilds the
     * current category so the captions and captured states reflect the new properties, and plays
     * the click sound.
     */
    void buyOperation(String state, int itemCode, int price) {
        // A caption matching none of the three strings, such as "WAIT...", runs no action but
        // still leads to the rebuild and the click sound.
        if (state.equals(BUY)) {
            buy(itemCode, price);
        }
        else if (state.equals(USE)) {
            use(itemCode);
        }
        else if (state.equals(IN_USE)) {
            game.actionResolver.showToast("You're already using it.");
        }

        // Rebuilding is needed because each listener holds the caption it was created with;
        // without it, an item bought a moment ago would still pass BUY on its next click. The coin
        // category is not rebuilt, so its row keeps its current button.
        if (ROCKET_CATEGORY) {
            hideItems();
            openRocket();
            showItems();
        } else if (PLANETS_CATEGORY) {
            hideItems();
            openPlanets();
            showItems();
        } else if (SKILLS_CATEGORY) {
            hideItems();
            openSkills();
            showItems();
        } else if (COINS_CATEGORY) {

        }
        game.soundClass.playClickSound();
    }

    /**
     * Fills all five rows with the rocket models. Each row gets an icon, a description and a
     * right-aligned button whose caption comes from the current rocket and the ownership flags;
     * the button's listener calls buyOperation with that caption, the item code and the price.
     */
    void openRocket() {
        game.soundClass.playClickSound();
        Image rocketImage;
        rocketImage = new Image(game.StoreRocket);
        rocketImage.setSize(catIconSize,catIconSize);
        rocketImage.setPosition(itemBorder, itemBorder);
        layerOne.addActor(rocketImage);

        Label rocketDescription;
        String rocketString = "Model [Rocket]" + "\nHealth [3]" + "\nStartSpeed [1]" + "\n[Default item]";
        rocketDescription = new Label(rocketString, smallStyle);
        rocketDescription.setPosition(rocketImage.getRight() + layerVerticalSeparator,
                rocketImage.getHeight()/2 - rocketDescription.getHeight()/2);
        layerOne.addActor(rocketDescription);

        rocketUsage = "WAIT...";
        // The current-rocket check comes first, so the selected model shows IN USE even though it
        // is also owned; ownership alone gives USE, anything else BUY.
        if (game.properties.CurrentRocket == 1) rocketUsage = IN_USE;
        else if (game.properties.Rocket == 1) rocketUsage = USE;
        else rocketUsage = BUY;
        buyRocket = new TextButton(rocketUsage, buyButtonStyle);
        buyRocket.setSize(catIconSize, catIconSize);
        // Right-aligned in the row: x = row width - border - button width, with the same border
        // below it.
        buyRocket.setPosition(layerOne.getWidth() - itemBorder - buyRocket.getWidth(), itemBorder);
        layerOne.addActor(buyRocket);
        // The anonymous listener needs a final copy of the caption, which fixes the state at build
        // time.
        final String finalRocketUsage = rocketUsage;
        buyRocket.addListener(new ClickListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Item code 1 with price 0.
                buyOperation(finalRocketUsage, 1, 0);
            }
        });




        Image explorerImage;
        explorerImage = new Image(game.StoreExplorer);
        explorerImage.setSize(catIconSize,catIconSize);
        explorerImage.setPosition(itemBorder, itemBorder);
        layerTwo.addActor(explorerImage);

        Label explorerDescription;
        String explorerString = "Model [Explorer]" + "\nHealth [3]" + "\nStartSpeed [5]" + "\nPrice [100 coins]";
        explorerDescription = new Label(explorerString, smallStyle);
        explorerDescription.setPosition(explorerImage.getRight() + layerVerticalSeparator,
                explorerImage.getHeight()/2 - explorerDescription.getHeight()/2);
        layerTwo.addActor(explorerDescription);

        explorerUsage = "WAIT...";
        if (game.properties.CurrentRocket == 2) explorerUsage = IN_USE;
        else if (game.properties.Explorer == 1) explorerUsage = USE;
        else explorerUsage = BUY;
        buyExplorer = new TextButton(explorerUsage, buyButtonStyle);
        buyExplorer.setSize(catIconSize, catIconSize);
        buyExplorer.setPosition(layerOne.getWidth() - itemBorder - buyExplorer.getWidth(), itemBorder);
        layerTwo.addActor(buyExplorer);
        final String finalExplorerUsage = explorerUsage;
        buyExplorer.addListener(new ClickListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Explorer is code 2 at 100 coins, the price shown in its description.
                buyOperation(finalExplorerUsage, 2, 100);
            }
        });




        Image rangerImage;
        rangerImage = new Image(game.StoreRanger);
        rangerImage.setSize(catIconSize,catIconSize);
        rangerImage.setPosition(itemBorder, itemBorder);
        layerThree.addActor(rangerImage);

        Label rangerDescription;
        String rangerString = "Model [Ranger]" + "\nHealth [4]" + "\nStartSpeed [5]" + "\nPrice [250 coins]";
        rangerDescription = new Label(rangerString, smallStyle);
        rangerDescription.setPosition(rangerImage.getRight() + layerVerticalSeparator,
                rangerImage.getHeight()/2 - rangerDescription.getHeight()/2);
        layerThree.addActor(rangerDescription);

        rangerUsage = "WAIT...";
        if (game.properties.CurrentRocket == 3) rangerUsage = IN_USE;
        else if (game.properties.Ranger == 1) rangerUsage = USE;
        else rangerUsage = BUY;
        buyRanger = new TextButton(rangerUsage, buyButtonStyle);
        buyRanger.setSize(catIconSize, catIconSize);
        buyRanger.setPosition(layerOne.getWidth() - itemBorder - buyRanger.getWidth(), itemBorder);
        layerThree.addActor(buyRanger);
        final String finalRangerUsage = rangerUsage;
        buyRanger.addListener(new ClickListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Ranger is code 3 at 250 coins; Flash and Stalker below follow as codes 4 and 5
                // at 500 and 1000.
                buyOperation(finalRangerUsage, 3, 250);
            }
        });




        Image flashImage;
        flashImage = new Image(game.StoreFlash);
        flashImage.setSize(catIconSize,catIconSize);
        flashImage.setPosition(itemBorder, itemBorder);
        layerFour.addActor(flashImage);

        Label flashDescription;
        String flashString = "Model [Flash]" + "\nHealth [4]" + "\nStartSpeed [10]" + "\nPrice [500 coins]";
        flashDescription = new Label(flashString, smallStyle);
        flashDescription.setPosition(flashImage.getRight() + layerVerticalSeparator,
                flashImage.getHeight()/2 - flashDescription.getHeight()/2);
        layerFour.addActor(flashDescription);

        flashUsage = "WAIT...";
        if (game.properties.CurrentRocket == 4) flashUsage = IN_USE;
        else if (game.properties.Flash == 1) flashUsage = USE;
        else flashUsage = BUY;
        buyFlash = new TextButton(flashUsage, buyButtonStyle);
        buyFlash.setSize(catIconSize, catIconSize);
        buyFlash.setPosition(layerOne.getWidth() - itemBorder - buyFlash.getWidth(), itemBorder);
        layerFour.addActor(buyFlash);
        final String finalFlashUsage = flashUsage;
        buyFlash.addListener(new ClickListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                buyOperation(finalFlashUsage, 4, 500);
            }
        });



        Image stalkerImage;
        stalkerImage = new Image(game.StoreStalker);
        stalkerImage.setSize(catIconSize,catIconSize);
        stalkerImage.setPosition(itemBorder, itemBorder);
        layerFive.addActor(stalkerImage);

        Label stalkerDescription;
        String stalkerString = "Model [Stalker]" + "\nHealth [5]" + "\nStartSpeed [10]" + "\nPrice [1000 coins]";
        stalkerDescription = new Label(stalkerString, smallStyle);
        stalkerDescription.setPosition(stalkerImage.getRight() + layerVerticalSeparator,
                stalkerImage.getHeight()/2 - stalkerDescription.getHeight()/2);
        layerFive.addActor(stalkerDescription);

        stalkerUsage = "WAIT...";
        if (game.properties.CurrentRocket == 5) stalkerUsage = IN_USE;
        else if (game.properties.Stalker == 1) stalkerUsage = USE;
        else stalkerUsage = BUY;
        buyStalker = new TextButton(stalkerUsage, buyButtonStyle);
        buyStalker.setSize(catIconSize, catIconSize);
        buyStalker.setPosition(layerOne.getWidth() - itemBorder - buyFlash.getWidth(), itemBorder);
        layerFive.addActor(buyStalker);
        final String finalStalkerUsage = stalkerUsage;
        buyStalker.addListener(new ClickListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                buyOperation(finalStalkerUsage, 5, 1000);
            }
        });
    }

    /**
     * Fills the five rows with the planet backgrounds using the same icon, description and button
     * pattern as openRocket, deciding each caption from CurrentBackGround and the planet's
     * ownership flag.
     */
    void openPlanets() {
        game.soundClass.playClickSound();
        Image earthImgage;
        earthImgage = new Image(game.StoreIconEarth);
        earthImgage.setSize(catIconSize,catIconSize);
        earthImgage.setPosition(itemBorder, itemBorder);
        layerOne.addActor(earthImgage);

        Label earthDescription;
        String earthString = "Location [Earth]" + "\n[Already purchased]";
        earthDescription = new Label(earthString, smallStyle);
        earthDescription.setPosition(earthImgage.getRight() + layerVerticalSeparator,
                earthImgage.getHeight()/2 - earthDescription.getHeight()/2);
        layerOne.addActor(earthDescription);

        earthUsage = "WAIT...";
        // Example: with CurrentBackGround 2, Mars shows IN USE and Earth shows USE if its flag is
        // 1, BUY otherwise.
        if (game.properties.CurrentBackGround == 1) earthUsage = IN_USE;
        else if (game.properties.Earth == 1) earthUsage = USE;
        else earthUsage = BUY;
        buyEarth = new TextButton(earthUsage, buyButtonStyle);
        buyEarth.setSize(catIconSize, catIconSize);
        buyEarth.setPosition(layerOne.getWidth() - itemBorder - buyEarth.getWidth(), itemBorder);
        layerOne.addActor(buyEarth);
        final String finalEarthUsage = earthUsage;
        buyEarth.addListener(new ClickListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Earth is code 6 at price 0.
                buyOperation(finalEarthUsage, 6, 0);
            }
        });

        Image marsImage;
        marsImage = new Image(game.StoreIconMars);
        marsImage.setSize(catIconSize,catIconSize);
        marsImage.setPosition(itemBorder, itemBorder);
        layerTwo.addActor(marsImage);

        Label marsDescription;
        String marsString = "Location [Mars]" + "\nPrice [50 coins]";
        marsDescription = new Label(marsString, smallStyle);
        marsDescription.setPosition(marsImage.getRight() + layerVerticalSeparator,
                marsImage.getHeight()/2 - marsDescription.getHeight()/2);
        layerTwo.addActor(marsDescription);

        marsUsage = "WAIT...";
        if (game.properties.CurrentBackGround == 2) marsUsage = IN_USE;
        else if (game.properties.Mars == 1) marsUsage = USE;
        else marsUsage = BUY;
        buyMars = new TextButton(marsUsage, buyButtonStyle);
        buyMars.setSize(catIconSize, catIconSize);
        buyMars.setPosition(layerOne.getWidth() - itemBorder - buyMars.getWidth(), itemBorder);
        layerTwo.addActor(buyMars);
        final String finalMarsUsage = marsUsage;
        buyMars.addListener(new ClickListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Mars, Mercury, Neptune and Venus use codes 7 to 10, each at 50 coins.
                buyOperation(finalMarsUsage, 7, 50);
            }
        });




        Image mercuryImage;
        mercuryImage = new Image(game.StoreIconMercury);
        mercuryImage.setSize(catIconSize,catIconSize);
        mercuryImage.setPosition(itemBorder, itemBorder);
        layerThree.addActor(mercuryImage);

        Label mercuryDescription;
        String mercuryString = "Location [Mercury]" + "\nPrice [50 coins]";
        mercuryDescription = new Label(mercuryString, smallStyle);
        mercuryDescription.setPosition(mercuryImage.getRight() + layerVerticalSeparator,
                mercuryImage.getHeight()/2 - mercuryDescription.getHeight()/2);
        layerThree.addActor(mercuryDescription);

        mercuryUsage = "WAIT...";
        if (game.properties.CurrentBackGround == 3) mercuryUsage = IN_USE;
        else if (game.properties.Mercury == 1) mercuryUsage = USE;
        else mercuryUsage = BUY;
        buyMercury = new TextButton(mercuryUsage, buyButtonStyle);
        buyMercury.setSize(catIconSize, catIconSize);
        buyMercury.setPosition(layerOne.getWidth() - itemBorder - buyMercury.getWidth(), itemBorder);
        layerThree.addActor(buyMercury);
        final String finalMercuryUsage = mercuryUsage;
        buyMercury.addListener(new ClickListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                buyOperation(finalMercuryUsage, 8, 50);
            }
        });

        Image neptuneImage;
        neptuneImage = new Image(game.StoreIconNeptune);
        neptuneImage.setSize(catIconSize,catIconSize);
        neptuneImage.setPosition(itemBorder, itemBorder);
        layerFour.addActor(neptuneImage);

        Label neptuneDescription;
        String neptuneString = "Location [Neptune]" + "\nPrice [50 coins]";
        neptuneDescription = new Label(neptuneString, smallStyle);
        neptuneDescription.setPosition(neptuneImage.getRight() + layerVerticalSeparator,
                neptuneImage.getHeight()/2 - neptuneDescription.getHeight()/2);
        layerFour.addActor(neptuneDescription);

        neptuneUsage = "WAIT...";
        if (game.properties.CurrentBackGround == 4) neptuneUsage = IN_USE;
        else if (game.properties.Neptune == 1) neptuneUsage = USE;
        else neptuneUsage = BUY;
        buyNeptune = new TextButton(neptuneUsage, buyButtonStyle);
        buyNeptune.setSize(catIconSize, catIconSize);
        buyNeptune.setPosition(layerOne.getWidth() - itemBorder - buyNeptune.getWidth(), itemBorder);
        layerFour.addActor(buyNeptune);
        final String finalNeptuneUsage = neptuneUsage;
        buyNeptune.addListener(new ClickListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                buyOperation(finalNeptuneUsage, 9, 50);
            }
        });

        Image venusImage;
        venusImage = new Image(game.StoreIconVenus);
        venusImage.setSize(catIconSize,catIconSize);
        venusImage.setPosition(itemBorder, itemBorder);
        layerFive.addActor(venusImage);

        Label venusDescription;
        String venusString = "Location [Venus]" + "\nPrice [50 coins]";
        venusDescription = new Label(venusString, smallStyle);
        venusDescription.setPosition(venusImage.getRight() + layerVerticalSeparator,
                venusImage.getHeight()/2 - venusDescription.getHeight()/2);
        layerFive.addActor(venusDescription);

        venusUsage = "WAIT...";
        if (game.properties.CurrentBackGround == 5) venusUsage = IN_USE;
        else if (game.properties.Venus == 1) venusUsage = USE;
        else venusUsage = BUY;
        buyVenus = new TextButton(venusUsage, buyButtonStyle);
        buyVenus.setSize(catIconSize, catIconSize);
        buyVenus.setPosition(layerOne.getWidth() - itemBorder - buyVenus.getWidth(), itemBorder);
        layerFive.addActor(buyVenus);
        final String finalVenusUsage = venusUsage;
        buyVenus.addListener(new ClickListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                buyOperation(finalVenusUsage, 10, 50);
            }
        });
    }

    /**
     * Fills the first two rows with the skills. Unlike rockets and planets, a skill has only BUY
     * or IN USE, read straight from its stored flag.
     */
    void openSkills() {
        game.soundClass.playClickSound();
        Image firstCollision;
        firstCollision = new Image(game.StoreFirstCollisionItem);
        firstCollision.setSize(catIconSize,catIconSize);
        firstCollision.setPosition(itemBorder, itemBorder);
        layerOne.addActor(firstCollision);

        Label firstCollisionDescription;
        String firstCollisionString = "Skill [No damage from the \nfirst collision]"  +
                "\n[For all flights]" + "\nPrice [100 coins]";
        firstCollisionDescription = new Label(firstCollisionString, smallStyle);
        firstCollisionDescription.setPosition(firstCollision.getRight() + layerVerticalSeparator,
                firstCollision.getHeight()/2 - firstCollisionDescription.getHeight()/2);
        layerOne.addActor(firstCollisionDescription);

        firstCollisionUsage = "WAIT...";
        // A flag value other than 0 or 1 leaves the caption at "WAIT...", which buyOperation runs
        // no action for.
        if (game.properties.FirstCollision == 1) firstCollisionUsage = IN_USE;
        else if (game.properties.FirstCollision == 0) firstCollisionUsage = BUY;
        buyFirstCollision = new TextButton(firstCollisionUsage, buyButtonStyle);
        buyFirstCollision.setSize(catIconSize, catIconSize);
        buyFirstCollision.setPosition(layerOne.getWidth() - itemBorder - buyFirstCollision.getWidth(),
                itemBorder);
        layerOne.addActor(buyFirstCollision);
        final String finalFirstCollisionUsage = firstCollisionUsage;
        buyFirstCollision.addListener(new ClickListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Code 11 at 100 coins; once bought, a click on the IN USE button only shows the
                // already-using toast.
                buyOperation(finalFirstCollisionUsage, 11, 100);
            }
        });

        Image fiftySec;
        fiftySec = new Image(game.StoreShieldSecondsItem);
        fiftySec.setSize(catIconSize,catIconSize);
        fiftySec.setPosition(itemBorder, itemBorder);
        layerTwo.addActor(fiftySec);

        Label fiftySecDescription;
        String fiftySecString = "Skill [No damage to the \nfirst 50 seconds.]"  +
                "\n[For one flight]" + "\nPrice [2 coins]";
        fiftySecDescription = new Label(fiftySecString, smallStyle);
        fiftySecDescription.setPosition(fiftySec.getRight() + layerVerticalSeparator,
                fiftySec.getHeight()/2 - fiftySecDescription.getHeight()/2);
        layerTwo.addActor(fiftySecDescription);

        shieldUsage = "WAIT...";
        // Same two-state rule for the shield skill, stored in CollisionFiftySec.
        if (game.properties.CollisionFiftySec == 1) shieldUsage = IN_USE;
        else if (game.properties.CollisionFiftySec == 0) shieldUsage = BUY;
        buyShield = new TextButton(shieldUsage, buyButtonStyle);
        buyShield.setSize(catIconSize, catIconSize);
        buyShield.setPosition(layerOne.getWidth() - itemBorder - buyShield.getWidth(), itemBorder);
        layerTwo.addActor(buyShield);
        final String finalShieldUsage = shieldUsage;
        buyShield.addListener(new ClickListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Code 12 at 2 coins.
                buyOperation(finalShieldUsage, 12, 2);
            }
        });
    }

    /**
     * Fills the first row with the video reward offer. Its button carries no state caption: the
     * listener itself checks whether the reward was used, asks the platform to show the video and
     * credits 5 coins when the load check succeeds.
     */
    void openCoins() {
        game.soundClass.playClickSound();
        Image coinImageOne;
        coinImageOne = new Image(game.StoreCoinsItem);
        coinImageOne.setSize(catIconSize,catIconSize);
        coinImageOne.setPosition(itemBorder, itemBorder);
        layerOne.addActor(coinImageOne);

        Label coinWatchDescription;
        String CoinWatchString = "Watch short video to get \n5 coins";
        coinWatchDescription = new Label(CoinWatchString, smallStyle);
        coinWatchDescription.setPosition(coinImageOne.getRight() + layerVerticalSeparator,
                coinImageOne.getHeight()/2 - coinWatchDescription.getHeight()/2);
        layerOne.addActor(coinWatchDescription);

        // A separate skin built from the same atlas supplies the drawables for this image button.
        Skin skinWatch = new Skin(game.Interface);
        // The three drawables are the button's up, pressed and checked images.
        ImageButton getCoinsBtn = new ImageButton(skinWatch.getDrawable("StoreButtonWatchVideo") ,
                skinWatch.getDrawable("GameBar"), skinWatch.getDrawable("StoreButtonWatchVideo"));
        getCoinsBtn.setSize(catIconSize, catIconSize);
        // The x offset uses the width of buyRocket, which openRocket creates during construction,
        // so it is set before this category can be opened; every item button is catIconSize wide.
        getCoinsBtn.setPosition(layerOne.getWidth() - itemBorder - buyRocket.getWidth(), itemBorder);
        layerOne.addActor(getCoinsBtn);
        getCoinsBtn.addListener(new ClickListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.soundClass.playClickSound();
                // When game.properties.adShowed is true the reward is refused with a toast and no
                // video is requested.
                if (game.properties.adShowed) {
                    game.actionResolver.showToast("You have already used this bonus. Try again later");
                } else {
                    // The video is requested first and the load check then decides the reward:
                    // true adds 5 coins, calls writeInFile and highlights the balance, so 12 coins
                    // become 17; false shows an error toast and grants nothing.
                    game.actionResolver.showRewardedVideo();
                    if (game.actionResolver.checkLoadRewardedVideo()) {
                        game.properties.Coins = game.properties.Coins + 5;
                        game.properties.writeInFile();
                        game.actionResolver.showToast("You received 5 coins!");
                        // The yellow tint lasts until the next hideItems call resets it to white.
                        coinBalanceLabel.setColor(Color.YELLOW);
                    } else {
                        game.actionResolver.showToast("Error loading advertisement. Please, try again later.");
                    }
                }
            }
        });
    }

    /**
     * Group drawn as game.Transparent stretched over its bounds, with its children, the coin icon
     * and balance label, drawn on top by super.draw.
     */
    class InfoBar extends Group {
        public InfoBar() {

        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            batch.draw(game.Transparent, getX(), getY(), getWidth(), getHeight());
            super.draw(batch, parentAlpha);
        }
    }

    /**
     * Actor that draws game.HighScore stretched over its bounds.
     */
    class HighscoreIcon extends Actor {
        public HighscoreIcon() {}

        @Override
        public void draw(Batch batch, float parentAlpha) {
            batch.draw(game.HighScore,getX(), getY(),getWidth(), getHeight());
            super.draw(batch, parentAlpha);
        }
    }

    /**
     * Draws game.CoinsBalance over its bounds; placed at the right end of the info bar.
     */
    class CoinIcon extends Actor {
        public CoinIcon() {}

        @Override
        public void draw(Batch batch, float parentAlpha) {
            batch.draw(game.CoinsBalance, getX(), getY(), getWidth(), getHeight());
            super.draw(batch, parentAlpha);
        }
    }

    /**
     * Draws game.MainBackground over its bounds; it is added to the stage first, so everything
     * else is drawn over it.
     */
    class Background extends Actor {
        public Background() {}

        @Override
        public void draw(Batch batch, float parentAlpha) {
            batch.draw(game.MainBackground, getX(), getY(), getWidth(), getHeight());
            super.draw(batch, parentAlpha);
        }
    }

    /**
     * Tab actor whose texture follows ROCKET_CATEGORY on every draw, so a flag change shows on the
     * next frame without touching the actor.
     */
    class RocketButton extends Actor {
        public RocketButton() {}

        @Override
        public void draw(Batch batch, float parentAlpha) {
            if (ROCKET_CATEGORY) batch.draw(game.StoreRocketSelect, getX(), getY(), getWidth(), getHeight());
            else batch.draw(game.StoreRocketUnselect, getX(), getY(), getWidth(), getHeight());
            super.draw(batch, parentAlpha);
        }
    }

    /**
     * Same as the rocket tab, driven by PLANETS_CATEGORY.
     */
    class PlanetButton extends Actor {
        public PlanetButton() {}

        @Override
        public void draw(Batch batch, float parentAlpha) {
            if (PLANETS_CATEGORY) batch.draw(game.StoreBackGroundSelect, getX(), getY(), getWidth(), getHeight());
            else batch.draw(game.StoreBackGroundUnselect, getX(), getY(), getWidth(), getHeight());
            super.draw(batch, parentAlpha);
        }
    }

    /**
     * Same as the rocket tab, driven by SKILLS_CATEGORY.
     */
    class SkillButton extends Actor {
        public SkillButton() {}

        @Override
        public void draw(Batch batch, float parentAlpha) {
            if (SKILLS_CATEGORY) batch.draw(game.StoreSkillsSelect, getX(), getY(), getWidth(), getHeight());
            else batch.draw(game.StoreSkillsUnselect, getX(), getY(), getWidth(), getHeight());
            super.draw(batch, parentAlpha);
        }
    }
    /**
     * Same as the rocket tab, driven by COINS_CATEGORY.
     */
    class CoinButton extends Actor {
        public CoinButton() {}

        @Override
        public void draw(Batch batch, float parentAlpha) {
            if (COINS_CATEGORY) batch.draw(game.StoreCoinsSelect, getX(), getY(), getWidth(), getHeight());
            else batch.draw(game.StoreCoinsUnselect, getX(), getY(), getWidth(), getHeight());
            super.draw(batch, parentAlpha);
        }
    }

    /**
     * Panel behind the tabs and rows: draws game.StoreMainLayer in parent coordinates, then
     * super.draw draws the children in the group's own space.
     */
    class MainLayer extends Group {
        public MainLayer() {
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            batch.draw(game.StoreMainLayer, getX(), getY(), getWidth(), getHeight());
            super.draw(batch, parentAlpha);
        }
    }

    /**
     * Row panel: draws game.StoreItemLayer, then the icon, label and button the open methods
     * added.
     */
    class ItemLayer extends Group {
        public ItemLayer() {
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            batch.draw(game.StoreItemLayer, getX(), getY(), getWidth(), getHeight());
            super.draw(batch, parentAlpha);
        }
    }

    /**
     * Replaced each time a category is built, with the old buttons removed from their rows by
     * hideItems; buyRocket has to be set before openCoins reads its width.
     */
    TextButton buyRocket;
    TextButton buyExplorer;
    TextButton buyRanger;
    TextButton buyFlash;
    TextButton buyStalker;

    TextButton buyEarth;
    TextButton buyMars;
    TextButton buyMercury;
    TextButton buyNeptune;
    TextButton buyVenus;

    TextButton buyShield;
    TextButton buyFirstCollision;

    /**
     * Starts a half-second move of every row to y = 0 at the first row's x and empties the rows at
     * once, so the items vanish immediately while the empty panels move.
     */
    void hideItems() {
        layerOne.addAction(Actions.moveTo(layerOne.getX(), 0, 0.5f));
        layerTwo.addAction(Actions.moveTo(layerOne.getX(), 0, 0.5f));
        layerThree.addAction(Actions.moveTo(layerOne.getX(), 0, 0.5f));
        layerFour.addAction(Actions.moveTo(layerOne.getX(), 0, 0.5f));
        layerFive.addAction(Actions.moveTo(layerOne.getX(), 0, 0.5f));

        // Clearing before the next open method runs keeps a new item from being stacked over the
        // old one in the same row.
        layerOne.clearChildren();
        layerTwo.clearChildren();
        layerThree.clearChildren();
        layerFour.clearChildren();
        layerFive.clearChildren();

        timeToAct = TimeUtils.nanoTime();
        // Removes the yellow highlight a video reward may have left.
        coinBalanceLabel.setColor(Color.WHITE);
    }

    /**
     * Adds half-second moves that take each row back to the left gap and the y recorded in the
     * constructor; callers run this right after an open method so the refilled rows slide into
     * place.
     */
    void showItems() {
        layerOne.addAction(Actions.moveTo(layerVerticalSeparator, l1y, 0.5f));
        layerTwo.addAction(Actions.moveTo(layerVerticalSeparator, l2y, 0.5f));
        layerThree.addAction(Actions.moveTo(layerVerticalSeparator, l3y, 0.5f));
        layerFour.addAction(Actions.moveTo(layerVerticalSeparator, l4y, 0.5f));
        layerFive.addAction(Actions.moveTo(layerVerticalSeparator, l5y, 0.5f));

        timeToAct = 0;
    }

    /**
     * Input routing is set up in the constructor, so nothing happens when the screen is shown.
     */
    @Override
    public void show() {

    }

    /**
     * Per frame: clear, advance and draw the stage, step the tabs, refresh the balance text and
     * restart background music when sound is on but the music has stopped.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The clear color set here is the one used by the next frame's clear.
        Gdx.gl.glClearColor( 0, 0, 0, 0 );
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        // The tabs are stepped by a fixed 0.1 second on top of the stage's own act pass.
        rocketButton.act(0.1f);
        planetButton.act(0.1f);
        skillButton.act(0.1f);
        coinButton.act(0.1f);

        // The label is refreshed after stage.draw, so a balance change appears one frame later.
        updateCoinsBalance();

        if(game.soundClass.SOUND_ON && !game.soundClass.backgroundMusic.isPlaying())
            game.soundClass.playBackgroundMusic();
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

    /**
     * Releases the stage with its actors and the two generated fonts; the textures belong to game
     * and are not released here.
     */
    @Override
    public void dispose() {
        stage.dispose();
        font.dispose();
        smallFont.dispose();
    }

    /**
     * The back key leaves the store: the screen releases its stage and fonts and hands control to
     * a new StartScreen.
     */
    @Override
    public boolean keyDown(int keycode) {
        if(keycode == Input.Keys.BACK) {
            // After this call the stage and fonts are gone, so the switch to the new screen
            // follows immediately and this screen is not drawn again.
            dispose();
            game.setScreen(new StartScreen(game));
        }
        // Every key reports handled, so keyboard events stop here; this screen is the last
        // processor in the multiplexer.
        return true;
    }

    /**
     * The remaining callbacks return false and leave events unhandled; taps are served by the
     * stage's listeners.
     */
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
