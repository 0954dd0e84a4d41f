// Stand-in for the Chartboost SDK (see README): caching a location fills it at once unless a test sets
// failLoads; showing uses the fill up. Callbacks come on the main looper after the call returns.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {
    /** Set only by tests: caching fails instead of filling. */
    public static boolean failLoads;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> cached = new HashSet<>();
    private static ChartboostDelegate delegate;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void cacheInterstitial(String location) {
        if (failLoads) {
            MAIN.post(() -> delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND));
        } else {
            cached.add(location);
        }
    }

    public static void showInterstitial(String location) {
        if (cached.remove(location)) {
            MAIN.post(() -> delegate.didDisplayInterstitial(location));
        }
    }

    public static boolean hasInterstitial(String location) {
        return cached.contains(location);
    }
}
