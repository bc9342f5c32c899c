// Stand-in for the AdinCube SDK, which no registry here serves: it reaches no ad server and only
// records what was asked of it.
package com.adincube.sdk;

import android.app.Activity;

public class AdinCube {

    public static void setAppKey(String appKey) {
    }

    public static class Banner {

        public static void load(BannerView banner) {
            banner.loaded = true;
        }
    }

    public static class Interstitial {

        /** How many interstitials were asked to show. */
        public static int shown;

        public static void init(Activity activity) {
        }

        public static void show(Activity activity) {
            shown++;
        }
    }
}
