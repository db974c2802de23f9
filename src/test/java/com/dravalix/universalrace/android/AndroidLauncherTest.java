/*
 * Runs the Android launcher under Robolectric with stub ad and Play Games classes. Each test
 * builds a fresh resumed activity, reaches the action resolver through the core it installs, and
 * checks ads, toasts, sharing and Play Games calls. Ad shows are seen through the log lines the
 * Appodeal stub writes. Calls that post to the main thread take effect only after the main looper
 * is idled.
 */
package com.dravalix.universalrace.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.appodeal.ads.Appodeal;
import com.dravalix.universalrace.GameInterface;
import com.dravalix.universalrace.UniversalCore;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    AndroidLauncher launcher;
    ActionResolverAndroid resolver;

    @Before
    public void start() {
        // setup runs the activity through creation and resume; the log is cleared afterwards so
        // only ads shown by the test itself are counted.
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        resolver = (ActionResolverAndroid) ((UniversalCore) launcher.getApplicationListener()).actionResolver;
        ShadowLog.clear();
    }

    List<String> adsShown() {
        List<String> shown = new ArrayList<>();
        // Each entry is the stub's message, such as "show 128" for an ad of type 128.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Appodeal")) shown.add(item.msg);
        return shown;
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onCreateSetsUpAdsGameAndSignIn() {
        // onCreate initializes the ad SDK with types 1, 2 and 128, hands the core this launcher as
        // its game, registers one lifecycle listener and gives the resolver this activity; Play
        // Games sign-in starts out false.
        assertTrue(Appodeal.isLoaded(1) && Appodeal.isLoaded(2) && Appodeal.isLoaded(128));
        UniversalCore core = (UniversalCore) launcher.getApplicationListener();
        assertSame(launcher, core.game);
        assertEquals(1, launcher.getLifecycleListeners().size);
        assertSame(launcher, resolver.context);
        assertFalse(launcher.getSignedInGPGS());
        launcher.GH.beginUserInitiatedSignIn();
        assertTrue(launcher.getSignedInGPGS());
    }

    @Test
    public void toastAndShare() {
        resolver.showToast("Hello");
        // The toast and the share chooser are posted to the main thread, so they appear only after
        // idle.
        idle();
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());

        resolver.shareText("Text to share", "Share it", "Share failed");
        idle();
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share it", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Text to share", send.getStringExtra(Intent.EXTRA_TEXT));

        // Once unresolvable intents fail, sharing shows the failure text as a toast instead.
        shadowOf(launcher.getApplication()).checkActivities(true);
        resolver.shareText("Text to share", "Share it", "Share failed");
        idle();
        assertEquals("Share failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardedVideoPrefersType128ThenType2() {
        // Rewarded video is ready while type 128 or type 2 is loaded, and it shows 128 first. With
        // only type 1 loaded nothing shows, because the stub's initialize replaces the loaded set
        // rather than adding to it.
        assertTrue(resolver.preCheckRewadedVideo());
        resolver.showRewardedVideo();
        assertTrue(resolver.checkLoadRewardedVideo());

        Appodeal.initialize(launcher, "key", 2);
        assertTrue(resolver.preCheckRewadedVideo());
        resolver.showRewardedVideo();
        assertTrue(resolver.checkLoadRewardedVideo());

        Appodeal.initialize(launcher, "key", 1);
        assertFalse(resolver.preCheckRewadedVideo());
        resolver.showRewardedVideo();
        assertFalse(resolver.checkLoadRewardedVideo());
        assertEquals(List.of("show 128", "show 2"), adsShown());
    }

    @Test
    public void interstitialOnlyAtFiveWhenLoaded() {
        // A count of 4 shows nothing and 5 shows a type 1 ad; once type 1 is no longer loaded, 5
        // shows nothing more.
        resolver.showInterstitial(4);
        assertTrue(adsShown().isEmpty());
        resolver.showInterstitial(5);
        assertEquals(List.of("show 1"), adsShown());
        Appodeal.initialize(launcher, "key", 128);
        resolver.showInterstitial(5);
        assertEquals(1, adsShown().size());
    }

    @Test
    public void playGamesCalls() throws Exception {
        ShadowActivity activity = shadowOf(launcher);
        // Asking for achievements while signed out starts no screen but signs in; the result code
        // 10001 for request 101 signs out again.
        launcher.getAchievementsGPGS();
        assertNull(activity.getNextStartedActivity());
        assertTrue(launcher.getSignedInGPGS());
        launcher.onActivityResult(101, 10001, null);
        assertFalse(launcher.getSignedInGPGS());

        // loginGPGS called from another thread takes effect only once the main looper runs the
        // task it posts.
        Thread gameThread = new Thread(launcher::loginGPGS);
        gameThread.start();
        gameThread.join();
        assertFalse(launcher.getSignedInGPGS());
        idle();
        assertTrue(launcher.getSignedInGPGS());

        // While signed in, the leaderboard opens with request code 100 and the achievements with
        // 101.
        launcher.getLeaderboardGPGS();
        ShadowActivity.IntentForResult leaderboard = activity.getNextStartedActivityForResult();
        assertEquals(100, leaderboard.requestCode);
        assertEquals(Games.SHOW_LEADERBOARD, leaderboard.intent.getAction());
        launcher.getAchievementsGPGS();
        ShadowActivity.IntentForResult achievements = activity.getNextStartedActivityForResult();
        assertEquals(101, achievements.requestCode);
        assertEquals(Games.SHOW_ACHIEVEMENTS, achievements.intent.getAction());

        // Steps given to the same achievement add up, 2 + 3 giving 5, and the submitted score is
        // kept under the game's leaderboard id.
        launcher.submitScoreGPGS(120);
        launcher.unlockAchievementGPGS("ach");
        launcher.incrementAchievment("ach", 2);
        launcher.incrementAchievment("ach", 3);
        GoogleApiClient client = launcher.GH.getApiClient();
        assertEquals(Long.valueOf(120), client.scores.get(GameInterface.leaderboard_id));
        assertTrue(client.unlockedAchievements.contains("ach"));
        assertEquals(Integer.valueOf(5), client.achievementSteps.get("ach"));
    }
}
