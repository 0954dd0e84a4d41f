/*
 * Checks that start returns a working selector even when its network part fails. Also checks that
 * putJsonValue leaves nulls out and nests objects and lists.
 */
package us.telmemex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import us.telmemex.sdk.core.loader.AdLoader;
import us.telmemex.sdk.model.JsonSerializable;

@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {

    @Test
    public void startShowsThroughTheHostActivityAndOutlivesTheFailedNetworkPart() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The certificate text cannot be used, so the background thread fails and no configuration
        // ever arrives.
        AdLoader.AdSelector selector = SdkCore.start(activity, "app-key", "https://localhost", "no certificate", "a2V5");
        // With nothing loaded, showNext leads to a NO_FILL request, which the bus logs even though
        // it has no client to upload it.
        selector.showNext();
        ShadowLooper.idleMainLooper();

        // get(0) relies on the NO_FILL post being the first line the bus logs.
        assertTrue(ShadowLog.getLogsForTag("EventBus").get(0).msg.contains("NO_FILL"));
        List<ShadowLog.LogItem> failures = ShadowLog.getLogsForTag("SdkCore");
        // Polls up to 100 times at 50 ms, about five seconds in all, for a second SdkCore line:
        // the first is the Starting log and the second is the failure from the background thread.
        for (int wait = 0; failures.size() < 2 && wait < 100; wait++) {
            Thread.sleep(50);
            failures = ShadowLog.getLogsForTag("SdkCore");
        }
        assertEquals("Start failed", failures.get(1).msg);
        // The failure is only logged, so the host activity keeps running.
        assertFalse(activity.isFinishing());
        assertFalse(selector.hasReadyAd());
    }

    @Test
    public void putJsonValueLeavesOutNullsAndNestsObjectsAndLists() throws Exception {
        JsonSerializable nested = () -> new JSONObject().put("x", 1);
        JSONObject json = new JSONObject();

        SdkCore.putJsonValue(json, "absent", null);
        SdkCore.putJsonValue(json, "object", nested);
        SdkCore.putJsonValue(json, "list", Arrays.asList("a", nested));

        assertFalse(json.has("absent"));
        assertEquals("{\"x\":1}", json.getJSONObject("object").toString());
        assertEquals("[\"a\",{\"x\":1}]", json.getJSONArray("list").toString());
    }
}
