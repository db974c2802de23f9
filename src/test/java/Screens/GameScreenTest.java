/*
 * Drives the race screen through a shared GameFixture. Each test opens the menu, taps its start
 * button to reach a GameScreen, then moves time forward by rendering single frames with a chosen
 * delta and reads properties, labels and mocks. The helpers chain menu to start to race, and menu
 * must run first because it is where properties is filled from core. Collisions are forced by
 * launching an object into the rocket's lane at its height and rendering one short frame. Buttons
 * on the pause and crash layers are found by the atlas region they draw.
 */
package Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.contains;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.dravalix.universalrace.GameInterface;
import com.dravalix.universalrace.UniversalCore;

import Prop.Properties;
import org.junit.Test;

public class GameScreenTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh fixture and core;
     * properties stays null until menu() runs.
     */
    GameFixture fixture = new GameFixture();
    UniversalCore core = fixture.core;
    Properties properties;

    StartScreen menu() {
        StartScreen menu = fixture.menu();
        properties = core.properties;
        return menu;
    }

    /**
     * Tapping start switches core to the race, so the cast holds only if that tap leads straight
     * to a GameScreen.
     */
    GameScreen start(StartScreen menu) {
        fixture.tap(menu.startBtn);
        return (GameScreen) core.getScreen();
    }

    GameScreen race() {
        return start(menu());
    }

    /**
     * Looks only at the group's direct children and matches the region by identity, so a Picture
     * drawing an equal but different region object is not found; with no match the test fails
     * naming the region.
     */
    void tap(Group group, AtlasRegion region) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof GameScreen.Picture && ((GameScreen.Picture) actor).region == region) {
                fixture.tap(actor);
                return;
            }
        }
        throw new AssertionError("no button " + region.name);
    }

    /**
     * One render is one frame whose delta is the given seconds, so fly(race, 5) is a single
     * five-second step, not many small ones.
     */
    void fly(GameScreen race, float seconds) {
        fixture.delta = seconds;
        core.render();
    }

    /**
     * The object starts in the rocket's own lane at its current height, so the single 1/60 s frame
     * that follows is enough for the collision check to see it.
     */
    void hitBy(GameScreen race, AtlasRegion region) {
        race.launch(region, race.lane, race.rocket.getY());
        fly(race, 1 / 60f);
    }

    @Test
    public void flightStartsFromTheSavedChoice() {
        StartScreen menu = menu();
        // Set after the menu loads but before start, so the race reads these choices when it is
        // built: rocket 3 gives 4 health and speed 5, and the used first-collision flag and the
        // shield-ended flag are cleared.
        properties.CurrentRocket = 3;
        properties.CurrentBackGround = 2;
        properties.FirstCollisionUsed = 1;
        properties.EndOfShieldTime = true;
        GameScreen race = start(menu);
        assertEquals(4, properties.HealthPoint);
        assertEquals(5, properties.Speed);
        assertEquals(0, properties.FirstCollisionUsed);
        assertFalse(properties.EndOfShieldTime);
        assertSame(core.RangerOriginal_1, properties.rocketTexture);
        assertSame(core.SpaceMars, properties.backgroundTexture);
        assertSame(core.Mars, race.planet.region);
        float planetY = race.planet.getY();
        // The planet drifts down as the flight goes on, so one second moves it below its starting
        // height.
        fly(race, 1);
        assertTrue(race.planet.getY() < planetY);
    }

    @Test
    public void swipesSteerAndFramesTurn() {
        GameScreen race = race();
        // A 60 px rightward swipe moves one lane right, ending in lane 2; act(1) finishes the
        // slide so the rocket's x equals laneX for that lane.
        fixture.touch(240, 400, 300, 410);
        race.rocket.act(1);
        assertEquals(2, race.lane);
        assertEquals(race.laneX(2, race.rocket.getWidth()), race.rocket.getX(), 0.01f);
        assertFalse(race.swipeHelp.isVisible());
        // A 10 px swipe is too short and keeps the lane, while the 100 px swipe to the left moves
        // back to lane 1.
        fixture.touch(300, 400, 290, 400);
        assertEquals(2, race.lane);
        fixture.touch(300, 400, 200, 400);
        assertEquals(1, race.lane);

        // Rocket frames follow time: after 0.15 s the second original frame shows, and once the
        // shield skill is owned the next frame comes from the transparent set.
        fly(race, 0.15f);
        assertSame(core.RocketOriginal_2, properties.rocketTexture);
        properties.CollisionFiftySec = 1;
        fly(race, 0.1f);
        assertSame(core.RocketTransparent_3, properties.rocketTexture);
    }

    @Test
    public void asteroidHitsCostHealthUntilTheFlightEnds() {
        GameScreen race = race();
        // An asteroid costs one of the 3 starting health points, vibrates for 100 ms, plays the
        // crash sound once and removes the object from the objects group.
        hitBy(race, core.AsteroidBeta);
        assertEquals(2, properties.HealthPoint);
        assertEquals(100, fixture.vibrated);
        verify(fixture.<Sound>audio("crash.mp3")).play();
        assertEquals(0, race.objects.getChildren().size);
        // At 1 health the next asteroid ends the flight and shows the crash layer.
        properties.HealthPoint = 1;
        hitBy(race, core.AsteroidGamma);
        assertTrue(race.ended);
        assertTrue(race.crashLayer.isVisible());
    }

    @Test
    public void coinsAndFuelArePickedUpAndEmptyFuelEndsTheFlight() {
        GameScreen race = race();
        // A coin plus a coins pack add 6 to both the saved balance and the flight's own count,
        // each playing the coin sound with a volume argument.
        hitBy(race, core.Coin);
        hitBy(race, core.CoinsPack);
        assertEquals(6, properties.Coins);
        assertEquals(6, race.flightCoins);
        verify(fixture.<Sound>audio("coin.mp3"), times(2)).play(anyFloat());
        // Fuel picked up at 10 refills to 99 and leaves health at 3, so pickups do not count as
        // hits.
        properties.Fuel = 10;
        hitBy(race, core.Fuel);
        assertEquals(99, properties.Fuel);
        verify(fixture.<Sound>audio("fuel.mp3")).play(anyFloat());
        assertEquals(3, properties.HealthPoint);

        // With 1 fuel left, half a second drains it and ends the flight.
        properties.Fuel = 1;
        fly(race, 0.5f);
        assertTrue(race.ended);
    }

    @Test
    public void speedGrowsAndScoreFollowsTheDistance() {
        GameScreen race = race();
        // One five-second frame raises Speed to 2 and gives score 100, shown as six zero-padded
        // digits.
        fly(race, 5);
        assertEquals(2, properties.Speed);
        assertEquals(100, race.score);
        assertEquals("000100", race.scoreLabel.getText().toString());

        // Records how far a coin launched at y 700 falls in 0.1 s on this flight, to compare
        // against a restarted flight.
        GameScreen.Picture slow = race.launch(core.Coin, 0, 700);
        fly(race, 0.1f);
        float slowFall = 700 - slow.getY();
        race.pause();
        // The rocket choice changes while paused, so the restart builds its new screen with rocket
        // 4, and its objects fall farther in the same 0.1 s.
        properties.CurrentRocket = 4;
        tap(race.pauseLayer, core.RestartButtonPauseScreen);
        GameScreen flash = (GameScreen) core.getScreen();
        GameScreen.Picture fast = flash.launch(core.Coin, 0, 700);
        fly(flash, 0.1f);
        assertTrue(700 - fast.getY() > slowFall);
    }

    @Test
    public void dashboardShowsValuesAndSkills() {
        StartScreen menu = menu();
        // Both skills are owned before start, so their dash icons show; the first asteroid is
        // absorbed by the first-collision skill, leaving health at 3 and hiding that icon.
        properties.FirstCollision = 1;
        properties.CollisionFiftySec = 1;
        GameScreen race = start(menu);
        fly(race, 1 / 60f);
        assertEquals("3", race.healthLabel.getText().toString());
        assertEquals("99", race.fuelLabel.getText().toString());
        assertEquals("1", race.speedLabel.getText().toString());
        assertTrue(race.shieldDash.isVisible());
        assertTrue(race.firstCollisionDash.isVisible());
        hitBy(race, core.AsteroidAlpha);
        assertEquals("3", race.healthLabel.getText().toString());
        assertFalse(race.firstCollisionDash.isVisible());
        // Fifty seconds use up the shield: EndOfShieldTime turns true, its icon hides, and the
        // saved line at index 14 reads 0.
        fly(race, 50);
        assertTrue(properties.EndOfShieldTime);
        assertFalse(race.shieldDash.isVisible());
        assertEquals("0", fixture.saved().split("\n")[14]);

        // A flight left early from the pause screen uses up its shield as well.
        tap(race.crashLayer, core.ExitButtonCrashScreen);
        // The menu must be the current screen here, since it is cast to StartScreen next; the
        // shield is granted again so the restart from pause can be checked.
        fixture.settle();
        properties.CollisionFiftySec = 1;
        race = start((StartScreen) core.getScreen());
        race.pause();
        tap(race.pauseLayer, core.RestartButtonPauseScreen);
        fly((GameScreen) core.getScreen(), 1 / 60f);
        // After the restart the shield icon is already hidden on the first frame, and the save
        // again holds 0 at index 14.
        assertFalse(((GameScreen) core.getScreen()).shieldDash.isVisible());
        assertEquals("0", fixture.saved().split("\n")[14]);
    }

    @Test
    public void raceSoundFollowsSoundOn() {
        StartScreen menu = menu();
        Music engine = fixture.audio("rocket_engine.mp3");
        Music theme = fixture.audio("Music.mp3");
        GameScreen race = start(menu);
        // Starting the race stops the menu's background music and plays the race theme and the
        // engine; pausing stops the engine.
        verify(fixture.<Music>audio("background_music.mp3")).stop();
        verify(theme).play();
        verify(engine).play();
        race.pause();
        verify(engine).stop();

        // Turning sound off on the pause layer stops the theme; because verify means exactly once,
        // the restart with sound off plays neither theme nor engine a second time.
        tap(race.pauseLayer, core.SoundOnButtonPauseScreen);
        assertFalse(core.soundClass.SOUND_ON);
        verify(theme).stop();
        tap(race.pauseLayer, core.RestartButtonPauseScreen);
        verify(theme).play();
        verify(engine).play();
    }

    @Test
    public void pauseStopsTheFlightUntilContinue() {
        GameScreen race = race();
        // The pause button sits on the stage root, not on a layer, so it is looked up there.
        tap(stageRoot(race), core.PauseButton);
        assertTrue(race.pauseLayer.isVisible());
        // While paused, a one-second frame adds no score; after Continue the same second adds 10.
        fly(race, 1);
        assertEquals(0, race.score);
        tap(race.pauseLayer, core.ContinueButtonPauseScreen);
        assertFalse(race.pauseLayer.isVisible());
        fly(race, 1);
        assertEquals(10, race.score);

        // Back during a flight pauses it; Restart then installs a new GameScreen, and Exit on that
        // screen's pause layer returns to the menu.
        fixture.key(Input.Keys.BACK);
        assertTrue(race.paused);
        tap(race.pauseLayer, core.RestartButtonPauseScreen);
        assertNotSame(race, core.getScreen());
        assertTrue(core.getScreen() instanceof GameScreen);
        GameScreen again = (GameScreen) core.getScreen();
        again.pause();
        tap(again.pauseLayer, core.ExitButtonPauseScreen);
        assertTrue(core.getScreen() instanceof StartScreen);
    }

    Group stageRoot(GameScreen race) {
        return race.rocket.getStage().getRoot();
    }

    @Test
    public void crashScreenShowsTheScoreAndLeads() {
        GameScreen race = race();
        // Two seconds give score 20; zeroing health ends the flight on the next frame, and the
        // crash labels show 20 padded to six digits as both the score and the best.
        fly(race, 2);
        properties.HealthPoint = 0;
        fly(race, 1 / 60f);
        assertEquals("SCORE 000020", race.crashScoreLabel.getText().toString());
        assertEquals("000020", race.crashBestLabel.getText().toString());
        // Share passes text containing the score to the resolver, and the store button leaves for
        // the StoreScreen.
        tap(race.crashLayer, core.CrashShare);
        verify(fixture.resolver).shareText(contains("20"), anyString(), anyString());
        tap(race.crashLayer, core.StoreButtonCrashScreen);
        assertTrue(core.getScreen() instanceof StoreScreen);

        // Back from the store reaches the menu, and back on a crash screen returns straight to the
        // menu.
        fixture.key(Input.Keys.BACK);
        fixture.settle();
        race = start((StartScreen) core.getScreen());
        properties.HealthPoint = 0;
        fly(race, 1 / 60f);
        fixture.key(Input.Keys.BACK);
        assertTrue(core.getScreen() instanceof StartScreen);
    }

    @Test
    public void endOfFlightSavesReportsAndCountsInterstitials() {
        StartScreen menu = menu();
        // With a best of 50 and 3 crashes counted, the ten-second frame still adds distance before
        // the crash ends it. That gives 300, which becomes the new best, is submitted, and unlocks
        // and steps the first achievement. The crash count rises to 4, which is passed to
        // showInterstitial and saved at index 15, with the score saved at index 16.
        properties.Score = 50;
        properties.CrashAds = 3;
        GameScreen race = start(menu);
        properties.HealthPoint = 0;
        fly(race, 10);
        assertEquals(300, properties.Score);
        verify(fixture.gameInterface).submitScoreGPGS(300);
        verify(fixture.gameInterface).unlockAchievementGPGS(GameInterface.ach_1);
        verify(fixture.gameInterface).incrementAchievment(GameInterface.ach_1, 1);
        verify(fixture.resolver).showInterstitial(4);
        String[] saved = fixture.saved().split("\n");
        assertEquals("4", saved[15]);
        assertEquals("300", saved[16]);

        // The next crash brings the count to 5, asks for the interstitial with 5 and resets the
        // count to 0, while the best score stays 300.
        tap(race.crashLayer, core.RestartButtonCrashScreen);
        properties.HealthPoint = 0;
        fly((GameScreen) core.getScreen(), 1 / 60f);
        verify(fixture.resolver).showInterstitial(5);
        assertEquals(0, properties.CrashAds);
        assertEquals(300, properties.Score);
        assertEquals("0", fixture.saved().split("\n")[15]);
    }
}
