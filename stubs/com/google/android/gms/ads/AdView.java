// Stand-in for the Google Mobile Ads banner view: the ad service is not rebuilt here, so the
// banner is a plain placeholder that never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Does nothing here; the library's loadAd fetches an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
