// Stand-in for the StartApp SDK (see README): a load fills at once unless a test sets failLoads; showing
// uses the fill up. Callbacks come on the main looper after the call returns.
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class StartAppAd extends Ad {
    /** Set only by tests: loads fail instead of filling. */
    public static boolean failLoads;

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        if (failLoads) {
            main.post(() -> listener.onFailedToReceiveAd(this));
        } else {
            main.post(() -> {
                ready = true;
                listener.onReceiveAd(this);
            });
        }
    }

    public void showAd(AdDisplayListener listener) {
        if (ready) {
            ready = false;
            main.post(() -> listener.adDisplayed(this));
        }
    }

    public boolean isReady() {
        return ready;
    }
}
