// Stand-in for the ad service (Google Mobile Ads), which no registry here serves: no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view that stays empty: there is no ad service to load from. */
public class AdView extends FrameLayout {
	
	public AdView(Context context) {
		super(context);
	}
	
	public void setAdSize(AdSize adSize) {
	}
	
	public void setAdUnitId(String adUnitId) {
	}
	
	/**
	 * Loads nothing, unlike the real view.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
