/*
 * Adapts Vungle video ads. load takes the SDK singleton, initialises it with the configured app ID
 * and registers the listener. show plays an ad, and isLoaded asks whether one is playable. The
 * listener reports the start of an ad as a show and an unavailable ad as a load failure; the end,
 * playability and view-progress callbacks are left empty.
 */
package us.telmemex.sdk.adapters;

import android.app.Activity;

import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import us.telmemex.sdk.model.AdConfig;
import us.telmemex.sdk.model.AdType;

public final class VungleAdapter extends AdNetworkAdapter {

    private final EventListener listener;
    /**
     * Set in load; show and isLoaded dereference it, so they depend on load having run.
     */
    private VunglePub vungle;

    public VungleAdapter() {
        listener = new EventListener() {
            @Override
            public void onAdStart() {
                notifyShown();
            }

            @Override
            public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
            }

            @Override
            public void onAdUnavailable(String reason) {
                notifyLoadFailed();
            }

            @Override
            public void onAdPlayableChanged(boolean isAdPlayable) {
            }

            @Override
            public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
            }
        };
    }

    @Override
    public void load(Activity activity) {
        vungle = VunglePub.getInstance();
        vungle.init(activity, config.vungleAppId);
        // Registered after init, with the same listener object on every call to load.
        vungle.addEventListeners(listener);
    }

    @Override
    public void show(Activity activity) {
        vungle.playAd();
    }

    @Override
    public boolean isLoaded() {
        return vungle.isAdPlayable();
    }

    @Override
    public boolean matchesConfig(AdConfig config) {
        return config.vungleAppId != null;
    }

    @Override
    public AdType getType() {
        return AdType.VUNGLE;
    }
}
