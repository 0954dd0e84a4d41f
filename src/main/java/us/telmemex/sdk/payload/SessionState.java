/*
 * Holds a session's timestamps, identifiers and count as nullable fields. toJson writes the ones
 * that are set into one JSON object under keys from NativeBridge.spu.
 */
package us.telmemex.sdk.payload;

import app.loader.NativeBridge;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.SdkCore;
import us.telmemex.sdk.model.JsonSerializable;

public final class SessionState implements JsonSerializable {

    /**
     * The times are boxed Longs, so a moment that has not happened yet, such as an end time, stays
     * null and is left out.
     */
    public Long    endTime;
    public Long    lastSeen;
    public Long    duration;
    public Long    pausedAt;
    public Long    lastActiveTime;
    public String  sessionToken;
    public Long    startTime;
    public Long    firstSeen;
    public String  sessionId;
    public Integer sessionCount;

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        SdkCore.putJsonValue(json, NativeBridge.spu(""), startTime);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), endTime);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), duration);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), lastActiveTime);
        // The identifiers and the count come after the times, and each null one is skipped on its
        // own.
        SdkCore.putJsonValue(json, NativeBridge.spu(""), sessionId);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), sessionToken);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), firstSeen);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), lastSeen);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), pausedAt);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), sessionCount);
        return json;
    }
}
