/*
 * Base class for ad network adapters. A caller sets the config and listeners, then calls start,
 * which runs the subclass's load and marks the adapter as started. isReady combines that flag with
 * the subclass's own isLoaded check. Subclasses report load failures and displays through
 * notifyLoadFailed and notifyShown, which hand the listener call to TaskRunner.invoke. Equality
 * and hash code depend only on the runtime class.
 */
package us.telmemex.sdk.adapters;

import android.app.Activity;

import us.telmemex.sdk.model.AdConfig;
import us.telmemex.sdk.model.AdType;
import us.telmemex.sdk.tasks.Task;
import us.telmemex.sdk.tasks.TaskRunner;

public abstract class AdNetworkAdapter {

    /**
     * Written only by start.
     */
    private boolean started;
    private LoadListener loadListener;
    private ShowListener showListener;

    /**
     * Subclasses read their IDs from this in load and matchesConfig, so setConfig has to be called
     * before start.
     */
    protected AdConfig config;

    public boolean isBlocking() {
        return true;
    }

    public final void start(Activity activity) {
        load(activity);
        // The flag is set after load returns, so if load throws, the adapter stays unstarted and
        // isReady stays false.
        started = true;
    }

    public final boolean isReady() {
        return started && isLoaded();
    }

    public final void setConfig(AdConfig config) {
        this.config = config;
    }

    public final void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public final void setShowListener(ShowListener showListener) {
        this.showListener = showListener;
    }

    protected final void notifyLoadFailed() {
        // With no listener registered, the event is dropped rather than queued.
        if (loadListener != null) {
            TaskRunner.invoke(new Task() {
                @Override
                public void onRun() throws Exception {
                    loadListener.onLoadFailed(AdNetworkAdapter.this);
                }
            });
        }
    }

    protected final void notifyShown() {
        if (showListener != null) {
            TaskRunner.invoke(new Task() {
                @Override
                public void onRun() throws Exception {
                    showListener.onShown(AdNetworkAdapter.this);
                }
            });
        }
    }

    public abstract void load(Activity activity);
    public abstract void show(Activity activity);

    public abstract boolean isLoaded();
    public abstract boolean matchesConfig(AdConfig config);
    public abstract AdType getType();

    @Override
    public boolean equals(Object o) {
        // Any two instances of the same subclass compare equal whatever their config, so a
        // hash-based set holds at most one adapter per class.
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
