/*
 * Stand-in for the GameHelper sign-in helper of Google Play Games, which no registry here serves.
 * A user-initiated sign-in succeeds at once; a result code of 10001 (reconnect required) handed
 * back by a games screen signs the player out. Stopping disconnects; starting again reconnects a
 * player who had signed in.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
    public static final int CLIENT_GAMES = 1;
    static final int RESULT_RECONNECT_REQUIRED = 10001;

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    final Activity activity;
    GameHelperListener listener;
    GoogleApiClient apiClient;
    boolean signedIn;
    boolean connectOnStart;

    public GameHelper(Activity activity, int clientsToUse) {
        this.activity = activity;
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
        apiClient = new GoogleApiClient();
    }

    public void enableDebugLog(boolean enabled) {
    }

    public void onStart(Activity activity) {
        signedIn = connectOnStart;
    }

    public void onStop() {
        signedIn = false;
    }

    public void beginUserInitiatedSignIn() {
        signedIn = connectOnStart = true;
        listener.onSignInSucceeded();
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public boolean isConnecting() {
        return false;
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        if (responseCode == RESULT_RECONNECT_REQUIRED) signedIn = false;
    }
}
