/*
 * Holds device state readings as public fields and serialises them to a new JSON object through
 * SdkCore.putJsonValue, one key per field. The numeric readings use boxed types, so an unread
 * value can stay null instead of defaulting to zero.
 */
package us.telmemex.sdk.payload;

import app.loader.NativeBridge;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.SdkCore;
import us.telmemex.sdk.model.JsonSerializable;

public final class DeviceInfo implements JsonSerializable {

    public String carrier;
    public Integer batteryLevel;
    public String locale;
    public Long freeMemory;
    public Long totalMemory;
    public Integer orientation;

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        SdkCore.putJsonValue(json, NativeBridge.decode(""), carrier);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), batteryLevel);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), locale);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), freeMemory);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), totalMemory);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), orientation);
        return json;
    }
}
