/*
 * Adapts StartApp ads. load initialises the SDK with the configured app ID, creates a fresh
 * StartAppAd for the activity and starts loading it with the event listener. show displays that
 * same object with the display listener, and isLoaded asks it whether it is ready. Only a failed
 * load and a displayed ad are passed on, to notifyLoadFailed and notifyShown; the received,
 * hidden, clicked and not-displayed callbacks do nothing.
 */
package us.telmemex.sdk.adapters;

import android.app.Activity;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import us.telmemex.sdk.model.AdConfig;
import us.telmemex.sdk.model.AdType;

public final class StartAppAdapter extends AdNetworkAdapter {

    private final AdEventListener eventListener;
    private final AdDisplayListener displayListener;

    /**
     * Replaced on every call to load, so show and isLoaded always act on the most recent request.
     */
    private StartAppAd ad;

    public StartAppAdapter() {
        eventListener = new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                notifyLoadFailed();
            }
        };

        displayListener = new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
            }

            @Override
            public void adDisplayed(Ad ad) {
                notifyShown();
            }

            @Override
            public void adClicked(Ad ad) {
            }

            @Override
            public void adNotDisplayed(Ad ad) {
            }
        };
    }

    @Override
    public void load(Activity activity) {
        StartAppSDK.init(activity, config.startAppAppId, false);
        // The ad is bound to the activity given to load; show ignores its own activity argument
        // and reuses this object.
        ad = new StartAppAd(activity);
        ad.loadAd(eventListener);
    }

    @Override
    public void show(Activity activity) {
        ad.showAd(displayListener);
    }

    @Override
    public boolean isLoaded() {
        return ad.isReady();
    }

    @Override
    public boolean matchesConfig(AdConfig config) {
        return config.startAppAppId != null;
    }

    @Override
    public AdType getType() {
        return AdType.STARTAPP;
    }
}
