// Stand-in for the AdColony SDK (see README): a request fills at once unless a test sets failLoads;
// callbacks come on the main looper after the call returns.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AdColony {
    /** Set only by tests: requests are not filled. */
    public static boolean failLoads;

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void configure(Activity activity, String appId, String zoneId) {
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        if (failLoads) {
            MAIN.post(() -> listener.onRequestNotFilled(new AdColonyZone()));
        } else {
            MAIN.post(() -> listener.onRequestFilled(new AdColonyInterstitial(listener)));
        }
    }
}
