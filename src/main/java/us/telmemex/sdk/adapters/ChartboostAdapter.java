/*
 * Adapts Chartboost interstitials. load starts the SDK with the configured app ID and signature,
 * installs the delegate, forwards the activity's create and start lifecycle calls, and caches an
 * interstitial. show and isLoaded pass the location string produced by NativeBridge.decode, the
 * same as caching. The delegate maps load failures and displays onto the base class notifiers.
 */
package us.telmemex.sdk.adapters;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

import app.loader.NativeBridge;

import us.telmemex.sdk.model.AdConfig;
import us.telmemex.sdk.model.AdType;

public final class ChartboostAdapter extends AdNetworkAdapter {

    private ChartboostDelegate delegate;

    public ChartboostAdapter() {
        delegate = new ChartboostDelegate() {
            @Override
            public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
                notifyLoadFailed();
            }

            @Override
            public void didDisplayInterstitial(String location) {
                notifyShown();
            }
        };
    }

    @Override
    public void load(Activity activity) {
        Chartboost.startWithAppId(activity, config.chartboostAppId, config.chartboostAppSignature);
        // The delegate is installed before caching begins, so callbacks from the cache request
        // reach it.
        Chartboost.setDelegate(delegate);
        Chartboost.onCreate(activity);
        Chartboost.onStart(activity);
        Chartboost.cacheInterstitial(NativeBridge.decode(""));
    }

    @Override
    public void show(Activity activity) {
        Chartboost.showInterstitial(NativeBridge.decode(""));
    }

    @Override
    public boolean isLoaded() {
        return Chartboost.hasInterstitial(NativeBridge.decode(""));
    }

    @Override
    public boolean matchesConfig(AdConfig config) {
        // Both values are needed because load passes them to startWithAppId.
        return config.chartboostAppId != null
                && config.chartboostAppSignature != null;
    }

    @Override
    public AdType getType() {
        return AdType.CHARTBOOST;
    }
}
