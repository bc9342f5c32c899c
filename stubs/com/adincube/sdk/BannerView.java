// Stand-in for the AdinCube SDK, which no registry here serves: an empty banner that fetches nothing.
package com.adincube.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BannerView extends View {

    public boolean loaded;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
