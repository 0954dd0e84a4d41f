/*
 * Adapts Unity Ads. load initialises the SDK with the configured game ID and the listener, and
 * makes no separate ad request, so readiness comes straight from UnityAds.isReady. The start of
 * playback is reported as a show. Every SDK error is reported as a load failure, whether it arises
 * while loading or while playing.
 */
package us.telmemex.sdk.adapters;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import us.telmemex.sdk.model.AdConfig;
import us.telmemex.sdk.model.AdType;

public final class UnityAdsAdapter extends AdNetworkAdapter {

    private final IUnityAdsListener listener;

    public UnityAdsAdapter() {
        listener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placement) {

            }

            @Override
            public void onUnityAdsStart(String placement) {
                notifyShown();
            }

            @Override
            public void onUnityAdsFinish(String placement, UnityAds.FinishState result) {

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                notifyLoadFailed();
            }
        };
    }

    @Override
    public void load(Activity activity) {
        UnityAds.initialize(activity, config.unityGameId, listener);
    }

    @Override
    public void show(Activity activity) {
        UnityAds.show(activity);
    }

    @Override
    public boolean isLoaded() {
        // Asks the SDK directly, passing no placement, so the answer is not tied to any one
        // placement.
        return UnityAds.isReady();
    }

    @Override
    public boolean matchesConfig(AdConfig config) {
        return config.unityGameId != null;
    }

    @Override
    public AdType getType() {
        return AdType.UNITY_ADS;
    }
}
