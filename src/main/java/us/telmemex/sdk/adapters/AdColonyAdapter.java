/*
 * Wraps the AdColony interstitial SDK behind AdNetworkAdapter. load configures the SDK from the
 * adapter's config and requests an interstitial. The fill callback stores the ad, which makes
 * isLoaded true, and show plays it and then clears the field, so each stored ad is shown once. An
 * unfilled request is reported as a load failure and the opened callback as a show, both through
 * the base class notifiers.
 */
package us.telmemex.sdk.adapters;

import android.app.Activity;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

import us.telmemex.sdk.model.AdConfig;
import us.telmemex.sdk.model.AdType;

public final class AdColonyAdapter extends AdNetworkAdapter {

    /**
     * Built once in the constructor and reused for every request that load makes.
     */
    private final AdColonyInterstitialListener listener;

    private AdColonyInterstitial interstitial;

    public AdColonyAdapter() {
        listener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial interstitial) {
                // Storing the filled ad is the only thing that makes isLoaded return true.
                AdColonyAdapter.this.interstitial = interstitial;
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                notifyLoadFailed();
            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {
                notifyShown();
            }
        };
    }

    @Override
    public void load(Activity activity) {
        AdColony.configure(activity, config.adColonyAppId, config.adColonyZoneId);
        AdColony.requestInterstitial(config.adColonyZoneId, listener);
    }

    @Override
    public void show(Activity activity) {
        interstitial.show();
        // Clearing the reference makes isLoaded false until the next request is filled.
        interstitial = null;
    }

    @Override
    public boolean isLoaded() {
        return interstitial != null;
    }

    @Override
    public boolean matchesConfig(AdConfig config) {
        // Both IDs are required because load passes the app ID to configure and the zone ID to
        // both configure and requestInterstitial.
        return config.adColonyAppId != null
                && config.adColonyZoneId != null;
    }

    @Override
    public boolean isBlocking() {
        // Overrides the base default of true.
        return false;
    }

    @Override
    public AdType getType() {
        return AdType.ADCOLONY;
    }
}
