/*
 * Collects advertising and anonymous ids, an install referrer and a list of segments, and writes
 * all four into a new JSONObject on each toJson call.
 */
package us.telmemex.sdk.payload;

import app.loader.NativeBridge;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.SdkCore;
import us.telmemex.sdk.model.JsonSerializable;

public final class TrackingInfo implements JsonSerializable {

    public String       advertisingId;

    public String       anonymousId;
    public String       installReferrer;
    /**
     * The list is held by reference, so later edits to it appear in the next toJson output.
     */
    public List<String> segments;

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        SdkCore.putJsonValue(json, NativeBridge.spu(""), advertisingId);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), anonymousId);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), installReferrer);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), segments);
        return json;
    }
}
