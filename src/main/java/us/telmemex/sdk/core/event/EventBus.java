/*
 * Queues ad requests and uploads them in batches through the API client on one background thread.
 * A post and a connectivity change both trigger a flush. A flush does nothing until setApiClient
 * has supplied a client, so requests posted earlier wait in the queue.
 */
package us.telmemex.sdk.core.event;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;

import us.telmemex.sdk.api.ApiClient;
import us.telmemex.sdk.core.connectivity.NetworkMonitor;
import us.telmemex.sdk.model.AdRequest;

/**
 * Keeps the SDK's requests until they are uploaded, off the main thread; a failed upload keeps them for the
 * next try, which comes with the next request or when connectivity comes back.
 */
public final class EventBus implements NetworkMonitor.ConnectivityListener {
    private static final String TAG = "EventBus";

    /**
     * Guarded by its own monitor, because post runs on the caller's thread while the executor
     * thread copies and trims the list.
     */
    private final List<AdRequest> pending = new ArrayList<>();
    /**
     * There is a single worker thread, so flushes run one at a time and two batches are never
     * uploaded at once.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * The field is volatile so that a client set on start's background thread is seen by flushes
     * triggered from the main thread.
     */
    private volatile ApiClient apiClient;

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
        flush();
    }

    public void post(AdRequest request) {
        synchronized (pending) {
            pending.add(request);
        }
        try {
            Log.i(TAG, "Posted " + request.toJson());
        } catch (JSONException e) {
            Log.w(TAG, "Posted a request that cannot be read", e);
        }
        flush();
    }

    @Override
    public void onConnectivityChanged() {
        flush();
    }

    private void flush() {
        // The field is read once into a local, so the queued task uses the same client that passed
        // the null check.
        final ApiClient client = this.apiClient;
        if (client == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<AdRequest> batch;
                synchronized (pending) {
                    if (pending.isEmpty()) {
                        return;
                    }
                    // A copy is uploaded, so requests posted during the upload are not part of
                    // this batch and stay queued.
                    batch = new ArrayList<>(pending);
                }
                try {
                    client.uploadBatch(batch);
                    synchronized (pending) {
                        // removeAll drops only the uploaded requests, matched by equals. Requests
                        // added during the upload stay for the next flush.
                        pending.removeAll(batch);
                    }
                } catch (Exception e) {
                    // Nothing is removed on failure, so the whole batch is tried again on the next
                    // post or connectivity change.
                    Log.w(TAG, "Upload failed, " + batch.size() + " requests kept", e);
                }
            }
        });
    }
}
