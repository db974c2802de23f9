package com.dravalix.universalrace.desktop;

import com.dravalix.universalrace.ActionResolver;

/**
 * Plain desktop stand-in for the Android ads, share and toasts: it prints what it is asked to
 * show, and a rewarded video counts as watched.
 */
public class DesktopActionResolver implements ActionResolver {
	@Override
	public void showInterstitial(int ad) {
		System.out.println("Interstitial asked for with " + ad);
	}

	@Override
	public void showRewardedVideo() {
		System.out.println("Rewarded video shown");
	}

	@Override
	public boolean checkLoadRewardedVideo() {
		return true;
	}

	@Override
	public void shareText(String subject, String text, String title) {
		System.out.println("Share: " + subject);
	}

	@Override
	public void showToast(CharSequence text) {
		System.out.println("Toast: " + text);
	}
}
