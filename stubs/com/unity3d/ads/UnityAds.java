// Stand-in for the Unity Ads SDK (see README): initializing fills one ad at once unless a test sets
// failLoads; showing uses the fill up. Callbacks come on the main looper after the call returns.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    /** Set only by tests: initializing fails instead of filling. */
    public static boolean failLoads;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static IUnityAdsListener listener;
    private static boolean ready;

    public enum FinishState {
        COMPLETED
    }

    public enum UnityAdsError {
        INITIALIZE_FAILED
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
        if (failLoads) {
            MAIN.post(() -> listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "No ad available"));
        } else {
            MAIN.post(() -> {
                ready = true;
                listener.onUnityAdsReady(null);
            });
        }
    }

    public static boolean isReady() {
        return ready;
    }

    public static void show(Activity activity) {
        if (ready) {
            ready = false;
            MAIN.post(() -> {
                listener.onUnityAdsStart(null);
                listener.onUnityAdsFinish(null, FinishState.COMPLETED);
            });
        }
    }
}
