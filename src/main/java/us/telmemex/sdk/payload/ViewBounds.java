/*
 * Holds the four edges of a rectangle as nullable Integers, and writes them into a new JSON object
 * through SdkCore.putJsonValue in left, top, right, bottom order, using keys from
 * NativeBridge.decode.
 */
package us.telmemex.sdk.payload;

import app.loader.NativeBridge;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.SdkCore;
import us.telmemex.sdk.model.JsonSerializable;

public final class ViewBounds implements JsonSerializable {

    public Integer left;
    public Integer top;
    public Integer right;
    public Integer bottom;

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        SdkCore.putJsonValue(json, NativeBridge.decode(""), left);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), top);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), right);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), bottom);
        return json;
    }
}
