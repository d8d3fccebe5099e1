// Plain stand-in for the ad service's banner view: it loads and shows no ads and uses no network.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public void loadAd(AdRequest request) {
	}
	public void destroy() {
	}
}
