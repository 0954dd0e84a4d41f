/*
 * Chooses, preloads and shows ads from a list of network adapters. AdSelector keeps the adapters
 * that match the current AdConfig, starts one background load at a time through AdTimer, and hands
 * a ready adapter to AdLoader for display. AdLoader shows it with a timeout on a main-looper
 * handler: an onShown callback within timeoutMs posts an impression event, otherwise the selector
 * reports no fill. Adapters that fail to load are skipped on retries until every configured one
 * has failed. loadAds must run first, because configuredAds starts empty and nothing can load or
 * show until it is filled.
 */
package us.telmemex.sdk.core.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.loader.NativeBridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import us.telmemex.sdk.adapters.AdNetworkAdapter;
import us.telmemex.sdk.adapters.ShowListener;
import us.telmemex.sdk.core.ActivityTracker;
import us.telmemex.sdk.core.connectivity.NetworkMonitor;
import us.telmemex.sdk.core.event.EventBus;
import us.telmemex.sdk.model.AdConfig;
import us.telmemex.sdk.model.AdRequest;
import us.telmemex.sdk.model.Network;
import us.telmemex.sdk.util.MessageCallback;

public final class AdLoader implements Handler.Callback, ShowListener {
    /**
     * Adapter from the latest showAd call; timeout messages for any other adapter are ignored.
     */
    private AdNetworkAdapter currentAd;
    private AdSelector selector;
    private final int timeoutMs;
    /**
     * Handler messages run on the main thread, so the timeout and callbacks share one thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback(this));

    public AdLoader(int timeout) {
        this.timeoutMs = timeout;
    }

    public static class AdSelector implements AdTimer.Listener {
        private final ActivityTracker activityProvider;
        private final List<AdNetworkAdapter> candidates;
        private final EventBus eventBus;
        private final AdLoader loader;
        private final NetworkMonitor networkMonitor;
        private final Random random = new Random();
        /**
         * Subset of candidates matching the last AdConfig, rebuilt by every loadAds call.
         */
        private final List<AdNetworkAdapter> configuredAds = new ArrayList<>();
        /**
         * Adapters that failed since the last successful load; being a set, repeated failures of
         * one adapter count once.
         */
        private final Set<AdNetworkAdapter> failedAds = new HashSet<>();
        private final AdTimer timer;

        public AdSelector(AdTimer adTimer, AdLoader adLoader, EventBus eventBus, NetworkMonitor networkMonitor, ActivityTracker activityTracker, List<AdNetworkAdapter> adapters) {
            this.timer = adTimer;
            this.loader = adLoader;
            this.networkMonitor = networkMonitor;
            this.eventBus = eventBus;
            this.activityProvider = activityTracker;
            this.candidates = adapters;
        }

        public void loadAds(AdConfig adConfig) {
            // Clearing first drops adapters that matched an earlier config but not this one.
            this.configuredAds.clear();
            for (AdNetworkAdapter adNetworkAdapter : this.candidates) {
                if (adNetworkAdapter.matchesConfig(adConfig)) {
                    adNetworkAdapter.setConfig(adConfig);
                    this.configuredAds.add(adNetworkAdapter);
                }
            }
        }

        public void showIfReady() {
            // A load starts only when nothing is ready to show, no load is running and the device
            // is online.
            if (!hasReadyAd() && !this.timer.isBusy() && this.networkMonitor.isOnline()) {
                loadRandomAd();
            }
        }

        public void showNext() {
            // Throws IllegalStateException before anything is shown when no current activity is
            // available.
            Activity activity = requireActivity();
            AdNetworkAdapter ad = pickAd();
            if (ad == null) {
                reportNoAd();
            } else {
                this.loader.showAd(activity, ad, this);
            }
            // After each show attempt, a new load starts to refill the pool, whether or not an ad
            // was shown.
            if (!this.timer.isBusy() && this.networkMonitor.isOnline()) {
                loadRandomAd();
            }
            new StringBuilder(NativeBridge.spu(""))
                    .append(Arrays.toString(collectReadyAds().toArray()))
                    .toString();
        }

        public boolean hasReadyAd() {
            return pickAd() != null;
        }

        @Override
        public void onAdLoaded() {
            // A success makes every adapter eligible for retries again.
            this.failedAds.clear();
        }

        @Override
        public void onAdFailed(AdNetworkAdapter adNetworkAdapter) {
            this.failedAds.add(adNetworkAdapter);
            // With three configured adapters, the first failure gives 1 < 3 and another adapter is
            // tried; the third distinct failure gives 3 >= 3, so the set is cleared and no further
            // retry starts. Going offline also stops the retries.
            if (this.failedAds.size() >= this.configuredAds.size() || !this.networkMonitor.isOnline()) {
                this.failedAds.clear();
            } else {
                loadRandomAd();
            }
        }

        public void reportAdImpression(AdNetworkAdapter adNetworkAdapter) {
            this.eventBus.post(new AdRequest(Network.IMPRESSION, adNetworkAdapter.getType()));
        }

        /**
         * Called by AdLoader when a shown ad did not confirm display in time.
         */
        public void onNoAdRequest() {
            reportNoAd();
        }

        // Picks a random adapter that has not failed yet and is not ready yet.
        private void loadRandomAd() {
            // Working on a copy leaves configuredAds unchanged.
            List<AdNetworkAdapter> choices = new ArrayList<>(this.configuredAds);
            choices.removeAll(this.failedAds);
            choices.removeAll(collectReadyAds());
            if (!choices.isEmpty()) {
                AdNetworkAdapter adNetworkAdapter = choices.get(this.random.nextInt(choices.size()));
                // The choice is uniform among the remaining adapters; requireActivity can throw
                // here.
                this.timer.startLoading(requireActivity(), adNetworkAdapter, this);
            }
        }

        private void reportNoAd() {
            // Misses while offline are not reported.
            if (this.networkMonitor.isOnline()) {
                this.eventBus.post(new AdRequest(Network.NO_FILL));
            }
        }

        private Activity requireActivity() throws IllegalStateException {
            Activity activity = this.activityProvider.getCurrentActivity();
            if (activity != null) {
                return activity;
            }
            throw new IllegalStateException(NativeBridge.spu(""));
        }

        private AdNetworkAdapter pickAd() {
            List<AdNetworkAdapter> ads = collectReadyAds();
            // When offline, only ready adapters whose isBlocking returns true remain eligible.
            if (!this.networkMonitor.isOnline()) {
                List<AdNetworkAdapter> offlineAds = new ArrayList<>();
                for (AdNetworkAdapter adNetworkAdapter : ads) {
                    if (adNetworkAdapter.isBlocking()) {
                        offlineAds.add(adNetworkAdapter);
                    }
                }
                ads = offlineAds;
            }
            if (ads.isEmpty()) {
                return null;
            }
            // nextInt(size) yields an index from 0 to size-1, so an empty list must be handled
            // before this point.
            return ads.get(this.random.nextInt(ads.size()));
        }

        private List<AdNetworkAdapter> collectReadyAds() {
            List<AdNetworkAdapter> ready = new ArrayList<>();
            for (AdNetworkAdapter adNetworkAdapter : this.configuredAds) {
                if (adNetworkAdapter.isReady()) {
                    ready.add(adNetworkAdapter);
                }
            }
            return ready;
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        boolean handled = true;
        // Message 1 is the show timeout posted by showAd; any other code returns false.
        switch (message.what) {
            case 1:
                AdNetworkAdapter adNetworkAdapter = (AdNetworkAdapter) message.obj;
                // A timeout for an adapter other than the latest shown one is stale and dropped.
                if (adNetworkAdapter.equals(this.currentAd)) {
                    new StringBuilder().append(adNetworkAdapter).append(NativeBridge.spu(""));
                    this.selector.onNoAdRequest();
                    break;
                }
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    public final void showAd(Activity activity, AdNetworkAdapter adNetworkAdapter, AdSelector adSelector) {
        new StringBuilder().append(adNetworkAdapter).append(NativeBridge.spu(""));
        this.selector = adSelector;
        this.currentAd = adNetworkAdapter;
        // Clears the previous show's timeout, so only the newest adapter can time out.
        this.handler.removeCallbacksAndMessages(null);
        adNetworkAdapter.setShowListener(this);
        // The timeout is queued before show, so an onShown callback from inside show can still
        // cancel it.
        this.handler.sendMessageDelayed(this.handler.obtainMessage(1, adNetworkAdapter), this.timeoutMs);
        adNetworkAdapter.show(activity);
    }

    @Override
    public final void onShown(AdNetworkAdapter adNetworkAdapter) {
        // Cancelling the timeout prevents a no-fill report after a successful impression.
        this.handler.removeCallbacksAndMessages(null);
        this.selector.reportAdImpression(adNetworkAdapter);
    }
}
