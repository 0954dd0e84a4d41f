/*
 * Writes a latitude and longitude pair into a new JSONObject, with one SdkCore.putJsonValue call
 * per coordinate.
 */
package us.telmemex.sdk.payload;

import app.loader.NativeBridge;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.SdkCore;
import us.telmemex.sdk.model.JsonSerializable;

public final class GeoLocation implements JsonSerializable {

    /**
     * Primitive doubles default to 0.0, so each coordinate is always passed as a number, never
     * null, even if it was never set.
     */
    public double latitude;

    public double longitude;

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        SdkCore.putJsonValue(json, NativeBridge.spu(""), latitude);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), longitude);
        return json;
    }
}
