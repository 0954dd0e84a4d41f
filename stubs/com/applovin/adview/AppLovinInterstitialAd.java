// Stand-in for the AppLovin SDK (see README): showing uses up the preloaded ad.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public final class AppLovinInterstitialAd {
    public static void show(AppLovinSdk sdk, Context context, String placement) {
        sdk.getAdService().takePreloadedAd();
    }
}
