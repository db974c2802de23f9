/*
 * Stand-in for the Google Play services API client, which no registry here serves. It keeps what
 * Games hands it: the best score per leaderboard and the steps per achievement and the
 * unlocked achievements.
 */
package com.google.android.gms.common.api;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GoogleApiClient {
    public final Map<String, Long> scores = new HashMap<>();
    public final Map<String, Integer> achievementSteps = new HashMap<>();
    public final Set<String> unlockedAchievements = new HashSet<>();
}
