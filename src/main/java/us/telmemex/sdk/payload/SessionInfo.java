/*
 * Holds values that identify a session: app key, app and SDK versions, platform, bundle ID and
 * user ID, all as public string fields. Callers set them directly before toJson, which writes each
 * one into a new JSON object through SdkCore.putJsonValue.
 */
package us.telmemex.sdk.payload;

import app.loader.NativeBridge;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.SdkCore;
import us.telmemex.sdk.model.JsonSerializable;

public final class SessionInfo implements JsonSerializable {

    public String appKey;
    public String appVersion;
    public String platform;
    public String sdkVersion;
    public String bundleId;
    public String userId;

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        SdkCore.putJsonValue(json, NativeBridge.decode(""), appKey);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), appVersion);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), platform);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), sdkVersion);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), bundleId);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), userId);
        return json;
    }
}
