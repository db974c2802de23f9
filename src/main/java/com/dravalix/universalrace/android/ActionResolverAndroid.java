/*
 * Implements the game's ActionResolver for Android, and the context it is given must be an
 * Activity because every ad call casts it to one. Toasts and the share chooser are posted through
 * a Handler so that they run on the thread that created it. Ad calls go straight to Appodeal.
 * showRewardedVideo records in REWARD_LOADED whether an ad was shown, and checkLoadRewardedVideo
 * reads that flag back, so it reflects only the latest show attempt. preCheckRewadedVideo asks
 * Appodeal directly and leaves the flag untouched.
 */
package com.dravalix.universalrace.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.dravalix.universalrace.ActionResolver;

public class ActionResolverAndroid implements ActionResolver {
	Context context;
	/**
	 * The no-argument Handler binds to the looper of the constructing thread, so every posted
	 * runnable runs there.
	 */
	Handler handler = new Handler();
    public  boolean REWARD_LOADED;

	public ActionResolverAndroid(Context c) {
		context = c;
	}

	@Override
	public void showToast(final CharSequence text) {
		handler.post(new Runnable() {
			public void run() {
				Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void shareText(final String textToShare, final String shareTitle,
			final String errorToastText) {
		handler.post(new Runnable() {
			public void run() {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare);
				try {
					context.startActivity(Intent.createChooser(sendIntent,
							shareTitle));
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(context, errorToastText, Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
	}

	// Shows a rewarded video (ad type 128) if loaded, otherwise falls back to ad type 2
	@Override
	public void showRewardedVideo() {
        if(Appodeal.isLoaded(128)){
            Appodeal.show((Activity) context, 128);
            REWARD_LOADED = true;
        }else if(Appodeal.isLoaded(128)){
            Appodeal.show((Activity) context, 128);
            REWARD_LOADED = true;
        }else if(Appodeal.isLoaded(2)){
            Appodeal.show((Activity) context, 2);
            REWARD_LOADED = true;
        }else {
            REWARD_LOADED = false;
        }
	}

    @Override
    public boolean checkLoadRewardedVideo() {
        return REWARD_LOADED;
    }

    public boolean preCheckRewadedVideo(){
        boolean RES;
        if(Appodeal.isLoaded(128) |Appodeal.isLoaded(128)|Appodeal.isLoaded(2)){
            RES = true;
        } else{
            RES=false;
        }
        return RES;
    }

	@Override
	public void showInterstitial(int status) {
		// Only status 5 can show an ad, and only if one is loaded; other values do nothing.
		switch(status){
		case 5:
			if(Appodeal.isLoaded(1))
				Appodeal.show((Activity) context, 1);
			break;
		
		}
		
	}
}
