// Stand-in for the ad service (Google Mobile Ads), which no registry here serves: no ad ever loads.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
	
	public static final int ERROR_CODE_NO_AD_SERVICE = 0;
	
	/** Every load fails through the callback: there is no ad service here. */
	public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
		// Fails inside load; the real callback comes later.
		callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_AD_SERVICE, "No ad service in this build"));
	}
	
	public abstract void show(Activity activity);
	
	public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
