/*
 * Keeps the host activity the SDK should use, updated from application-wide lifecycle callbacks.
 */
package us.telmemex.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the host's activities: the current one is the one resumed last, the one it was made with until then.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private Activity currentActivity;

    public ActivityTracker(Activity activity) {
        this.currentActivity = activity;
        // The callbacks are registered on the application, so a resume of any host activity
        // updates the tracker. They are never unregistered, so the tracker and the last resumed
        // activity stay referenced for as long as the application lives.
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    public final Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only a resume changes the current activity. Pausing or destroying it leaves the
        // reference as it is, so it can point to an activity that is no longer visible.
        this.currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
