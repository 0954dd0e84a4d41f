/*
 * Adapts AppLovin interstitials. load gets the SDK instance for the configured key and asks its ad
 * service to preload the next interstitial. Readiness is read back from the ad service's preload
 * check, because the load callback ignores success and reports only failures. show displays the
 * interstitial and reports the show immediately.
 */
package us.telmemex.sdk.adapters;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import us.telmemex.sdk.model.AdConfig;
import us.telmemex.sdk.model.AdType;

public final class AppLovinAdapter extends AdNetworkAdapter {

    private final AppLovinAdLoadListener listener;

    /**
     * Assigned in load; show and isLoaded both dereference it, so they depend on load having run
     * first.
     */
    private AppLovinSdk sdk;

    public AppLovinAdapter() {
        listener = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {

            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                notifyLoadFailed();
            }
        };
    }

    @Override
    public void load(Activity activity) {
        sdk = AppLovinSdk.getInstance(config.appLovinSdkKey, new AppLovinSdkSettings(), activity);
        sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, listener);
    }

    @Override
    public void show(Activity activity) {
        AppLovinInterstitialAd.show(sdk, activity, null);
        // Reported as soon as the show call returns, not from an SDK display callback as in the
        // other adapters.
        notifyShown();
    }

    @Override
    public boolean isLoaded() {
        return sdk.getAdService().hasPreloadedAd(AppLovinAdSize.INTERSTITIAL);
    }

    @Override
    public boolean matchesConfig(AdConfig config) {
        return config.appLovinSdkKey != null;
    }

    @Override
    public AdType getType() {
        return AdType.APPLOVIN;
    }
}
