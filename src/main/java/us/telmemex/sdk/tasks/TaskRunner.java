/*
 * Posts tasks to the main looper, runs them there in post order, and logs their exceptions instead
 * of rethrowing them.
 */
package us.telmemex.sdk.tasks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Runs tasks on the main thread, where the loader keeps its state.
 */
public final class TaskRunner {
    /**
     * The handler is bound to the main looper when the class loads, so invoke may be called from
     * any thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void invoke(final Task task) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // An exception is logged and dropped, so a failing task neither crashes the
                    // main thread nor stops tasks posted after it.
                    task.onRun();
                } catch (Exception e) {
                    Log.e("TaskRunner", "Task failed", e);
                }
            }
        });
    }
}
