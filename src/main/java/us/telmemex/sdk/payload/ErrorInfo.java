/*
 * Carries an error message, an optional code and a stack trace, and writes all three into a new
 * JSONObject through SdkCore.putJsonValue on every toJson call.
 */
package us.telmemex.sdk.payload;

import app.loader.NativeBridge;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.SdkCore;
import us.telmemex.sdk.model.JsonSerializable;

public final class ErrorInfo implements JsonSerializable {

    public String message;

    /**
     * Boxed Integer, so an error without a code keeps null here.
     */
    public Integer errorCode;
    public String  stackTrace;

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        SdkCore.putJsonValue(json, NativeBridge.spu(""), message);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), errorCode);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), stackTrace);
        return json;
    }
}
