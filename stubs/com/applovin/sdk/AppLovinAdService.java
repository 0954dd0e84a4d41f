// Stand-in for the AppLovin SDK (see README): a load preloads an ad at once unless a test sets
// AppLovinSdk.failLoads; callbacks come on the main looper after the call returns.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public final class AppLovinAdService {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AppLovinAd preloaded;

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        if (AppLovinSdk.failLoads) {
            main.post(() -> listener.failedToReceiveAd(204));
        } else {
            AppLovinAd ad = new AppLovinAd();
            main.post(() -> {
                preloaded = ad;
                listener.adReceived(ad);
            });
        }
    }

    public boolean hasPreloadedAd(AppLovinAdSize size) {
        return preloaded != null;
    }

    /** Takes the preloaded ad for a show. */
    public AppLovinAd takePreloadedAd() {
        AppLovinAd ad = preloaded;
        preloaded = null;
        return ad;
    }
}
