/*
 * Holds the identifiers of one ad in public mutable fields and turns them into a fresh JSONObject
 * on each toJson call, writing six entries through SdkCore.putJsonValue with keys taken from
 * NativeBridge.spu.
 */
package us.telmemex.sdk.payload;

import app.loader.NativeBridge;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.SdkCore;
import us.telmemex.sdk.model.JsonSerializable;

public final class AdInfo implements JsonSerializable {

    /**
     * Boxed, so the format can stay null when it is not known, unlike a primitive int.
     */
    public Integer format;
    public String  creativeId;
    public String  advertiserId;
    public String  adId;
    public String  campaignId;
    public String  clickUrl;

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // Entries go in this fixed order, not declaration order, and a JSONException from any put
        // propagates to the caller.
        SdkCore.putJsonValue(json, NativeBridge.spu(""), adId);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), creativeId);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), campaignId);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), advertiserId);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), format);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), clickUrl);
        return json;
    }
}
