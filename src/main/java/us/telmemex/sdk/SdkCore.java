/*
 * Wires the SDK together and offers JSON and stream helpers that the payload classes use. start
 * builds the network monitor, event bus and ad selector on the calling thread and returns the
 * selector at once. A background thread then builds the HTTP and API clients, gives the API client
 * to the bus, fetches the configuration and posts loading and showing back to the main thread
 * through TaskRunner. Any failure on that thread is only logged, so the selector stays usable
 * without a configuration. putJsonValue and toJsonValue turn payload fields into JSON and leave
 * nulls out.
 */
package us.telmemex.sdk;

import android.app.Activity;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.adapters.AdColonyAdapter;
import us.telmemex.sdk.adapters.AdNetworkAdapter;
import us.telmemex.sdk.adapters.AppLovinAdapter;
import us.telmemex.sdk.adapters.ChartboostAdapter;
import us.telmemex.sdk.adapters.StartAppAdapter;
import us.telmemex.sdk.adapters.UnityAdsAdapter;
import us.telmemex.sdk.adapters.VungleAdapter;
import us.telmemex.sdk.api.AesEncryptor;
import us.telmemex.sdk.api.ApiClient;
import us.telmemex.sdk.api.http.HttpClient;
import us.telmemex.sdk.api.http.SslUtils;
import us.telmemex.sdk.core.ActivityTracker;
import us.telmemex.sdk.core.connectivity.NetworkMonitor;
import us.telmemex.sdk.core.event.EventBus;
import us.telmemex.sdk.core.loader.AdLoader;
import us.telmemex.sdk.core.loader.AdTimer;
import us.telmemex.sdk.model.ConfigResult;
import us.telmemex.sdk.model.JsonSerializable;
import us.telmemex.sdk.tasks.Task;
import us.telmemex.sdk.tasks.TaskRunner;

public final class SdkCore {
    private static final String TAG = "SdkCore";

    /**
     * Starts the SDK for the host's activity, on its main thread. The server's address, its pinned certificate
     * (PEM) and the payload key are the host's settings. The returned selector shows the ads; the network part
     * is built off the main thread and loads the ads once the configuration is fetched.
     */
    public static AdLoader.AdSelector start(Activity activity, final String appKey, final String baseUrl,
                                            final String certificate, final String encryptionKey) {
        Log.i(TAG, "Starting for " + baseUrl);
        final NetworkMonitor networkMonitor = new NetworkMonitor(activity.getApplicationContext());
        final EventBus eventBus = new EventBus();
        // The bus listens for connectivity changes so that it retries held uploads when the
        // network comes back.
        networkMonitor.addListener(eventBus);
        List<AdNetworkAdapter> adapters = Arrays.asList(new AdColonyAdapter(), new AppLovinAdapter(),
                new ChartboostAdapter(), new StartAppAdapter(), new UnityAdsAdapter(), new VungleAdapter());
        // AdSelectorTest shows what these figures mean: AdTimer(2000, 500) gives up a load after
        // about two seconds, and AdLoader(5000) reports a no fill about five seconds after a show
        // is asked for.
        final AdLoader.AdSelector selector = new AdLoader.AdSelector(new AdTimer(30000, 500), new AdLoader(10000),
                eventBus, networkMonitor, new ActivityTracker(activity), adapters);

        // The network part runs on its own thread because Android does not allow network calls on
        // the main thread, and start must return the selector without waiting.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The hostname verifier is bound to the host part of baseUrl, so a malformed
                    // URL or an unusable certificate throws here and ends the network part.
                    HttpClient httpClient = new HttpClient(30000, 5, 500, SslUtils.createSslContext(certificate),
                            new SslUtils().createHostnameVerifier(new URL(baseUrl).getHost()));
                    // A new random UUID is passed on every start, so two starts never share that
                    // value.
                    ApiClient apiClient = new ApiClient(appKey, baseUrl, UUID.randomUUID().toString(), httpClient,
                            new AesEncryptor(encryptionKey), networkMonitor);
                    // Setting the client on the bus flushes it, so requests posted before this
                    // point, such as an early no fill, are uploaded now rather than lost.
                    eventBus.setApiClient(apiClient);
                    final ConfigResult result = apiClient.fetchConfig();
                    // loadAds and showIfReady run on the main thread, where the loader keeps its
                    // state; result is final so the posted task can read it.
                    TaskRunner.invoke(new Task() {
                        @Override
                        public void onRun() {
                            selector.loadAds(result.config);
                            selector.showIfReady();
                        }
                    });
                } catch (Exception e) {
                    // Catching Exception covers bad URLs, certificate errors and failed fetches
                    // alike; the selector returned earlier keeps working but never receives a
                    // configuration.
                    Log.e(TAG, "Start failed", e);
                }
            }
        }).start();
        return selector;
    }

    /**
     * A missing key or a JSON null gives null; any other value goes through optString, which turns
     * numbers and booleans into text, so {"a":5} gives "5".
     */
    public static String getStringOrNull(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    /**
     * Reads until the stream ends, in 4 KB chunks. The caller still owns the stream and must close
     * it. An empty stream gives an empty array.
     */
    public static byte[] readStreamBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /**
     * Puts a value as JSON: a null is left out, an object as its JSON, a list as an array of its items.
     */
    public static void putJsonValue(JSONObject json, String key, Object value) throws JSONException {
        if (value != null) {
            json.put(key, toJsonValue(value));
        }
    }

    /**
     * Works recursively, so a list inside a list becomes a nested array. Any other value, such as
     * a string, number or Boolean, is passed through for JSONObject.put to accept or reject.
     */
    private static Object toJsonValue(Object value) throws JSONException {
        if (value instanceof JsonSerializable) {
            return ((JsonSerializable) value).toJson();
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        return value;
    }
}
