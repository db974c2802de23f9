/*
 * Checks the menu side of the game through GameFixture: the first-run and later-run save file, the
 * logo screen giving way to the menu, the menu's panels, sound, share, ad and store buttons, and
 * its counters. Saves are newline-separated lines. As the later-run test pins them, index 0 is the
 * current rocket, 6 the coins, 7 the background, 15 the crash count and 16 the best score.
 */
package Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.contains;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;

import org.junit.Test;

public class StartScreenTest {
    GameFixture fixture = new GameFixture();

    @Test
    public void firstRunWritesTheDefaultSaveAndTheMenuFollowsTheLogos() {
        // A missing save is replaced by seventeen default lines, which also mark Earth as owned.
        LoadingScreen loading = fixture.start();
        assertEquals("1\n1\n0\n0\n0\n0\n0\n1\n1\n0\n0\n0\n0\n0\n0\n0\n0", fixture.saved());
        assertEquals(1, fixture.core.properties.Earth);
        // The loading screen stays through a render until its start time is pushed far into the
        // past; the next render then switches to the menu.
        fixture.core.render();
        assertTrue(fixture.core.getScreen() instanceof LoadingScreen);
        loading.timeStart -= 3600000000L;
        fixture.core.render();
        assertTrue(fixture.core.getScreen() instanceof StartScreen);
    }

    @Test
    public void laterRunLoadsWhatWasSaved() {
        // A full seventeen-line save is read back field by field on start.
        Gdx.files.external(".Universal/Save.save").writeString("3\n1\n1\n1\n0\n0\n250\n2\n1\n1\n0\n0\n0\n1\n0\n4\n900", false);
        fixture.start();
        assertEquals(3, fixture.core.properties.CurrentRocket);
        assertEquals(250, fixture.core.properties.Coins);
        assertEquals(2, fixture.core.properties.CurrentBackGround);
        assertEquals(4, fixture.core.properties.CrashAds);
        assertEquals(900, fixture.core.properties.Score);
    }

    @Test
    public void aSaveCutShortIsReplacedByTheFirstSave() {
        // A save with only four lines is not partly applied; the default save is written and
        // loaded instead, so the rocket falls back to 1.
        Gdx.files.external(".Universal/Save.save").writeString("3\n1\n1\n1", false);
        fixture.start();
        assertEquals("1\n1\n0\n0\n0\n0\n0\n1\n1\n0\n0\n0\n0\n0\n0\n0\n0", fixture.saved());
        assertEquals(1, fixture.core.properties.CurrentRocket);
        assertEquals(1, fixture.core.properties.Earth);
    }

    @Test
    public void startOpensTheRace() {
        fixture.race();
        assertTrue(fixture.core.getScreen() instanceof GameScreen);
    }

    @Test
    public void panelsSlideInAndTapOrBackSendsThemAway() {
        StartScreen menu = fixture.menu();
        float top = menu.about.getStage().getHeight();
        // The about panel slides down from the stage top when opened, and tapping the panel itself
        // slides it back to exactly the top.
        fixture.tap(menu.aboutBtn);
        fixture.settle();
        assertTrue(menu.about.getY() < top);
        fixture.tap(menu.about);
        fixture.settle();
        assertEquals(top, menu.about.getY(), 0.01f);

        fixture.tap(menu.creditBtn);
        fixture.settle();
        assertTrue(menu.credit.getY() < top);
        // Back closes an open panel instead of leaving the app, so exit is never called.
        fixture.key(Input.Keys.BACK);
        fixture.settle();
        assertEquals(top, menu.credit.getY(), 0.01f);
        verify(Gdx.app, never()).exit();
    }

    @Test
    public void backAndExitAskForTheInterstitialAndExit() {
        StartScreen menu = fixture.menu();
        // Back on the menu and the exit button each ask for the interstitial with the current
        // crash count, then exit the app.
        fixture.core.properties.CrashAds = 3;
        fixture.key(Input.Keys.BACK);
        verify(fixture.resolver).showInterstitial(3);
        verify(Gdx.app).exit();
        fixture.tap(GameFixture.find(menu.startBtn.getStage().getRoot(), StartScreen.ExitBtn.class));
        verify(fixture.resolver, times(2)).showInterstitial(3);
        verify(Gdx.app, times(2)).exit();
    }

    @Test
    public void storeButtonOpensTheStore() {
        StartScreen menu = fixture.menu();
        // The managed texture count is the same after leaving the store, so the store releases its
        // textures on the way back.
        int textures = Texture.getNumManagedTextures();
        fixture.tap(GameFixture.find(menu.startBtn.getStage().getRoot(), StartScreen.StoreBtn.class));
        assertTrue(fixture.core.getScreen() instanceof StoreScreen);
        fixture.key(Input.Keys.BACK);
        assertTrue(fixture.core.getScreen() instanceof StartScreen);
        assertEquals(textures, Texture.getNumManagedTextures());
    }

    @Test
    public void soundButtonSwitchesSoundAndMusic() {
        StartScreen menu = fixture.menu();
        Music music = fixture.audio("background_music.mp3");
        // The sound button toggles SOUND_ON and stops the menu music when switching off.
        fixture.tap(menu.soundBtn);
        assertFalse(fixture.core.soundClass.SOUND_ON);
        verify(music).stop();
        fixture.tap(menu.soundBtn);
        assertTrue(fixture.core.soundClass.SOUND_ON);
    }

    @Test
    public void shareTopAndSignIn() {
        StartScreen menu = fixture.menu();
        // Opening the menu logs in once; returning from the store does not log in again, as the
        // last check expects exactly one call.
        verify(fixture.gameInterface).loginGPGS();
        fixture.tap(menu.shareStart);
        verify(fixture.resolver).shareText(contains("play.google.com"), eq("Share Universal Race"), anyString());
        fixture.tap(GameFixture.find(menu.startBtn.getStage().getRoot(), StartScreen.TopStart.class));
        verify(fixture.gameInterface).getAchievementsGPGS();

        fixture.tap(GameFixture.find(menu.startBtn.getStage().getRoot(), StartScreen.StoreBtn.class));
        fixture.key(Input.Keys.BACK);
        assertTrue(fixture.core.getScreen() instanceof StartScreen);
        verify(fixture.gameInterface).loginGPGS();
    }

    @Test
    public void watchGivesFiveCoinsOncePerVisitWhenTheVideoWasShown() {
        StartScreen menu = fixture.menu();
        // Without a loaded video a toast reports the error and no coins are given. With one
        // loaded, the tap adds 5 coins and saves them at index 6, and the button is hidden after
        // the next render.
        fixture.tap(menu.watchStart);
        verify(fixture.resolver).showToast("Error loading advertisement. Please, try again later.");
        assertEquals(0, fixture.core.properties.Coins);

        when(fixture.resolver.checkLoadRewardedVideo()).thenReturn(true);
        fixture.tap(menu.watchStart);
        assertEquals(5, fixture.core.properties.Coins);
        assertEquals("5", fixture.saved().split("\n")[6]);
        verify(fixture.resolver).showToast("You received 5 coins!");
        fixture.core.render();
        assertFalse(menu.watchStart.isVisible());
    }

    @Test
    public void countersShowPaddedCoinsAndBestScore() {
        StartScreen menu = fixture.menu();
        // Coins are padded to four digits and the best score to six.
        fixture.core.properties.Coins = 37;
        fixture.core.properties.Score = 1234;
        fixture.core.render();
        assertEquals("0037", menu.BalanceLabel.getText().toString());
        assertEquals("001234", menu.HighscoreLabel.getText().toString());
    }
}
