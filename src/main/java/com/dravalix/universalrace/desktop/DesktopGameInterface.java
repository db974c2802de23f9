package com.dravalix.universalrace.desktop;

import com.dravalix.universalrace.GameInterface;

/**
 * Plain desktop stand-in for the Play Games sign-in, leaderboard and achievements: it prints each
 * call and is never signed in.
 */
public class DesktopGameInterface implements GameInterface {
	@Override
	public void getLeaderboardGPGS() {
		System.out.println("Leaderboard asked for");
	}

	@Override
	public boolean getSignedInGPGS() {
		return false;
	}

	@Override
	public void loginGPGS() {
		System.out.println("Sign-in asked for");
	}

	@Override
	public void submitScoreGPGS(int score) {
		System.out.println("Score submitted: " + score);
	}

	@Override
	public void getAchievementsGPGS() {
		System.out.println("Achievements asked for");
	}

	@Override
	public void unlockAchievementGPGS(String achievementId) {
		System.out.println("Achievement unlocked: " + achievementId);
	}

	@Override
	public void incrementAchievment(String achievementId, int incrementAmount) {
		System.out.println("Achievement " + achievementId + " incremented by " + incrementAmount);
	}
}
