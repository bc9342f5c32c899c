// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an empty banner that
// fetches nothing and only records the last call the activity made on it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    /** "loaded", "paused", "resumed" or "destroyed"; null before the first call. */
    public String state;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        state = "loaded";
    }

    public void pause() {
        state = "paused";
    }

    public void resume() {
        state = "resumed";
    }

    public void destroy() {
        state = "destroyed";
    }
}
