/*
 * Declares platform actions with no implementation here: showing interstitial and rewarded video
 * ads, checking whether a rewarded video has loaded, sharing text and showing a toast.
 */
package com.dravalix.universalrace;

public interface ActionResolver {
  public void showInterstitial(int ad); //int ad - номер банера рекламы
  public void showRewardedVideo();
  public boolean checkLoadRewardedVideo();
  public void shareText(String subject, String text, String title);
  public void showToast(CharSequence text);
}
