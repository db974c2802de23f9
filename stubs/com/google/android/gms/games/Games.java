/*
 * Stand-in for Google Play Games (Games.Leaderboards, Games.Achievements), which no registry here
 * serves. Scores and achievements go to the GoogleApiClient stand-in; each intent names what it
 * shows.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
    public static final String SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    public static final class Leaderboards {
        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            Long best = client.scores.get(leaderboardId);
            if (best == null || score > best) client.scores.put(leaderboardId, score);
        }

        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent(SHOW_LEADERBOARD).putExtra("leaderboardId", leaderboardId);
        }
    }

    public static final class Achievements {
        public static void unlock(GoogleApiClient client, String id) {
            client.unlockedAchievements.add(id);
        }

        public static void increment(GoogleApiClient client, String id, int numSteps) {
            // Steps add up here with no limit, whereas Play Games caps an incremental achievement
            // at its total step count and unlocks it once that count is reached.
            client.achievementSteps.merge(id, numSteps, Integer::sum);
        }

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent(SHOW_ACHIEVEMENTS);
        }
    }
}
