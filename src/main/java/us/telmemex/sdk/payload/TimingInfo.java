/*
 * Holds request, response, load and render timings plus a time zone, and writes them in that order
 * into a new JSONObject through SdkCore.putJsonValue.
 */
package us.telmemex.sdk.payload;

import app.loader.NativeBridge;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.SdkCore;
import us.telmemex.sdk.model.JsonSerializable;

public final class TimingInfo implements JsonSerializable {

    public String timeZone;
    /**
     * Boxed Long, so a stage that was never measured stays null rather than 0.
     */
    public Long   renderTime;
    public Long   requestTime;
    public Long   loadTime;
    public Long   responseTime;

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        SdkCore.putJsonValue(json, NativeBridge.spu(""), requestTime);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), responseTime);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), loadTime);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), renderTime);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), timeZone);
        return json;
    }
}
