// Stand-in for the AppLovin SDK (see README): each instance has its own ad service.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    /** Set only by tests: loads fail instead of filling. */
    public static boolean failLoads;

    private final AppLovinAdService adService = new AppLovinAdService();

    public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        return new AppLovinSdk();
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
