/*
 * Android entry point that starts the ad SDK and the libGDX game, and serves the game's Play Games
 * requests through a GameHelper. onCreate initializes Appodeal before super.onCreate. It then
 * hands the core game an ActionResolverAndroid bound to this activity, with the activity itself as
 * the GameInterface, and then sets up the helper. Lifecycle and activity-result callbacks forward
 * to the helper so it can connect, disconnect and finish sign-in. Leaderboard and achievement
 * screens open only when the player is signed in; otherwise sign-in starts unless a connection is
 * already in progress.
 */
package com.dravalix.universalrace.android;

import android.content.Intent;
import android.os.Bundle;

import com.appodeal.ads.Appodeal;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.dravalix.universalrace.GameInterface;
import com.dravalix.universalrace.UniversalCore;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

public class AndroidLauncher extends AndroidApplication implements GameInterface, GameHelper.GameHelperListener {
	ActionResolverAndroid actionResolverAndroid;
	public GameHelper GH;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		String appKey = "YOUR_APPODEAL_APP_KEY";
		Appodeal.disableLocationPermissionCheck();
		Appodeal.confirm(2);
		// ad types 1 | 2 | 128
		Appodeal.initialize(this, appKey, 131);
		super.onCreate(savedInstanceState);


		actionResolverAndroid = new ActionResolverAndroid(this);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

		initialize(new UniversalCore(actionResolverAndroid, this), config);

		// An existing helper is kept if the field is already set, so setup runs on that same
		// instance.
		if (GH == null) {
			GH = new GameHelper(this, GameHelper.CLIENT_GAMES);
			GH.enableDebugLog(true);
		}
		GH.setup(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		GH.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Disconnects the games client while the activity is not visible.
		GH.onStop();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		GH.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean getSignedInGPGS() {
		return GH.isSignedIn();
	}

	@Override
	public void loginGPGS() {
		try {
			// Posted to the UI thread because the game may call this from its render thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					GH.beginUserInitiatedSignIn();
				}
			});
		} catch (final Exception ex) {
		}

	}

	@Override
	public void submitScoreGPGS(int score) {
		// The score is sent without checking sign-in, unlike the methods that open screens.
		Games.Leaderboards.submitScore(GH.getApiClient(), leaderboard_id, score);
	}

	@Override
	public void unlockAchievementGPGS(String achievementId) {
		Games.Achievements.unlock(GH.getApiClient(), achievementId);
	}

	@Override
	public void getLeaderboardGPGS() {
		if (GH.isSignedIn()) {
			// Request codes 100 and 101 tag the leaderboard and achievement screens, and their
			// results come back through onActivityResult to the helper.
			startActivityForResult(Games.Leaderboards.getLeaderboardIntent(GH.getApiClient(), leaderboard_id), 100);
		} else if (!GH.isConnecting()) {
			loginGPGS();
		}
	}

	@Override
	public void getAchievementsGPGS() {
		if (GH.isSignedIn()) {
			startActivityForResult(Games.Achievements.getAchievementsIntent(GH.getApiClient()), 101);
		} else if (!GH.isConnecting()) {
			loginGPGS();
		}
	}

	@Override
	public void onSignInFailed() {

	}

	@Override
	public void onSignInSucceeded() {

	}

	@Override
	public void incrementAchievment(String id, int amount) {
		Games.Achievements.increment(GH.getApiClient(), id, amount);
	}
}
