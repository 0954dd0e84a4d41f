/*
 * Runs one adapter load at a time with a deadline and a repeating readiness poll, both on a
 * main-looper handler. startLoading marks the adapter as current, starts it, and queues a timeout
 * message (code 1) and the first poll (code 2). The first of three outcomes decides the result:
 * the adapter's onLoadFailed, the timeout, or a poll finding the adapter ready. That outcome calls
 * reset, which clears the current adapter and every queued message, before the listener is told.
 * While an adapter is current, isBusy is true and another startLoading throws.
 */
package us.telmemex.sdk.core.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.loader.NativeBridge;

import us.telmemex.sdk.adapters.AdNetworkAdapter;
import us.telmemex.sdk.adapters.LoadListener;
import us.telmemex.sdk.util.MessageCallback;

public final class AdTimer implements Handler.Callback, LoadListener {
    private AdNetworkAdapter currentAd;
    private Listener listener;
    /**
     * Deadline in ms for one load to become ready.
     */
    private final int timeoutMs;
    /**
     * Delay in ms between readiness checks; with a 10000 ms timeout and 500 ms polling, about 20
     * checks run before the timeout fires.
     */
    private final int pollIntervalMs;
    private final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback(this));

    public AdTimer(int timeout, int pollInterval) {
        this.timeoutMs = timeout;
        this.pollIntervalMs = pollInterval;
    }

    public interface Listener {
        void onAdFailed(AdNetworkAdapter adNetworkAdapter);

        void onAdLoaded();
    }

    @Override
    public final void onLoadFailed(AdNetworkAdapter adNetworkAdapter) {
        // Failures from an adapter that is no longer current, such as a late callback after a
        // timeout, are ignored.
        if (adNetworkAdapter.equals(this.currentAd)) {
            new StringBuilder().append(adNetworkAdapter).append(NativeBridge.spu(""));
            // Resetting before notifying matters because AdSelector.onAdFailed may call
            // startLoading at once, which would throw if still busy.
            reset();
            this.listener.onAdFailed(adNetworkAdapter);
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        boolean handled = true;
        switch (message.what) {
            case 1:
                AdNetworkAdapter adNetworkAdapter = (AdNetworkAdapter) message.obj;
                // A timeout left over from an earlier adapter is ignored.
                if (adNetworkAdapter.equals(this.currentAd)) {
                    new StringBuilder().append(adNetworkAdapter).append(NativeBridge.spu(""));
                    reset();
                    this.listener.onAdFailed(adNetworkAdapter);
                    break;
                }
                break;
            case 2:
                // Polls the adapter until it is ready.
                AdNetworkAdapter polledAd = (AdNetworkAdapter) message.obj;
                // Each check that finds the adapter not ready queues the next one; reset cancels
                // the chain.
                if (!polledAd.isReady()) {
                    scheduleReadyCheck(polledAd);
                    break;
                } else if (polledAd.equals(this.currentAd)) {
                    new StringBuilder().append(polledAd).append(NativeBridge.spu(""));
                    reset();
                    this.listener.onAdLoaded();
                    break;
                }
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    public final void startLoading(Activity activity, AdNetworkAdapter adNetworkAdapter, Listener listener) {
        // Only one load may run; callers check isBusy first.
        if (isBusy()) {
            throw new IllegalStateException(NativeBridge.spu(""));
        }
        new StringBuilder().append(adNetworkAdapter).append(NativeBridge.spu(""));
        this.listener = listener;
        this.currentAd = adNetworkAdapter;
        this.handler.removeCallbacksAndMessages(null);
        // The listener is attached before start so a failure reported during start reaches
        // onLoadFailed.
        adNetworkAdapter.setLoadListener(this);
        adNetworkAdapter.start(activity);
        this.handler.sendMessageDelayed(this.handler.obtainMessage(1, adNetworkAdapter), this.timeoutMs);
        scheduleReadyCheck(adNetworkAdapter);
    }

    public final boolean isBusy() {
        return this.currentAd != null;
    }

    private void scheduleReadyCheck(AdNetworkAdapter adNetworkAdapter) {
        this.handler.sendMessageDelayed(this.handler.obtainMessage(2, adNetworkAdapter), this.pollIntervalMs);
    }

    /**
     * Removing all messages cancels both the timeout and any queued poll.
     */
    private void reset() {
        this.currentAd = null;
        this.handler.removeCallbacksAndMessages(null);
    }
}
