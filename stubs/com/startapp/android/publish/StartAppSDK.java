// Stand-in for the StartApp SDK (see README).
package com.startapp.android.publish;

import android.app.Activity;

public final class StartAppSDK {
    public static void init(Activity activity, String appId, boolean returnAds) {
    }
}
