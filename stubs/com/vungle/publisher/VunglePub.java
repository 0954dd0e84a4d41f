// Stand-in for the Vungle SDK (see README): init makes one ad playable at once unless a test sets
// failLoads; playing uses it up. Callbacks reach the listeners added by then, on the main looper.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public final class VunglePub {
    /** Set only by tests: init fails instead of filling. */
    public static boolean failLoads;

    private static final VunglePub INSTANCE = new VunglePub();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<EventListener> listeners = new LinkedHashSet<>();
    private boolean playable;

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        main.post(() -> {
            playable = !failLoads;
            for (EventListener listener : listeners) {
                if (playable) {
                    listener.onAdPlayableChanged(true);
                } else {
                    listener.onAdUnavailable("No ad available");
                }
            }
        });
    }

    public void addEventListeners(EventListener... eventListeners) {
        for (EventListener listener : eventListeners) {
            listeners.add(listener);
        }
    }

    public void playAd() {
        if (playable) {
            playable = false;
            main.post(() -> {
                for (EventListener listener : listeners) {
                    listener.onAdStart();
                }
            });
        }
    }

    public boolean isAdPlayable() {
        return playable;
    }
}
