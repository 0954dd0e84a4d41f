/*
 * Carries an advertiser ID and a tracking token, and writes both into a new JSON object through
 * SdkCore.putJsonValue, using keys from NativeBridge.decode.
 */
package us.telmemex.sdk.payload;

import app.loader.NativeBridge;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.SdkCore;
import us.telmemex.sdk.model.JsonSerializable;

public final class DeviceIdentity implements JsonSerializable {

    public String advertiserId;
    public String trackingToken;

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        SdkCore.putJsonValue(json, NativeBridge.decode(""), advertiserId);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), trackingToken);
        return json;
    }
}
