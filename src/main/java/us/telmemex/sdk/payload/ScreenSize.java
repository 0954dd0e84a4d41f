/*
 * Holds a width and a height as nullable Integers, and writes both into a new JSON object through
 * SdkCore.putJsonValue, using keys from NativeBridge.decode.
 */
package us.telmemex.sdk.payload;

import app.loader.NativeBridge;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.SdkCore;
import us.telmemex.sdk.model.JsonSerializable;

public final class ScreenSize implements JsonSerializable {

    public Integer width;
    public Integer height;

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        SdkCore.putJsonValue(json, NativeBridge.decode(""), width);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), height);
        return json;
    }
}
