/*
 * Declares sign-in, leaderboard and achievement operations with no implementation here; its two
 * string constants are implicitly public, static and final, as in any interface.
 */
package com.dravalix.universalrace;

public interface GameInterface {

    static String leaderboard_id = "тут_твой_id";

    //Пример id.
    static String ach_1 = "id_для_ачивки";
    public void getLeaderboardGPGS();

    public boolean getSignedInGPGS();

    public void loginGPGS();

    public void submitScoreGPGS(int score);

    public void getAchievementsGPGS();

    public void unlockAchievementGPGS(String achievementId);

    public void incrementAchievment(String achievementId, int incrementAmount);

}
