package us.telmemex.sdk.payload;

import app.loader.NativeBridge;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.SdkCore;
import us.telmemex.sdk.model.JsonSerializable;

public final class DeviceInfo3 implements JsonSerializable {
    public String countryCode;
    public String language;
    public String osVersion;
    public Integer screenWidth;
    public Integer screenHeight;
    public Integer density;
    public Integer orientation;
    public Integer volume;
    public String carrier;
    public String appVersion;

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        SdkCore.putJsonValue(jSONObject, NativeBridge.spu(""), this.countryCode);
        SdkCore.putJsonValue(jSONObject, NativeBridge.spu(""), this.language);
        SdkCore.putJsonValue(jSONObject, NativeBridge.spu(""), this.osVersion);
        SdkCore.putJsonValue(jSONObject, NativeBridge.spu(""), this.screenWidth);
        SdkCore.putJsonValue(jSONObject, NativeBridge.spu(""), this.screenHeight);
        SdkCore.putJsonValue(jSONObject, NativeBridge.spu(""), this.density);
        SdkCore.putJsonValue(jSONObject, NativeBridge.spu(""), this.orientation);
        SdkCore.putJsonValue(jSONObject, NativeBridge.spu(""), this.volume);
        SdkCore.putJsonValue(jSONObject, NativeBridge.spu(""), this.carrier);
        SdkCore.putJsonValue(jSONObject, NativeBridge.spu(""), this.appVersion);
        return jSONObject;
    }
}
