/*
 * Collects the device's locale, screen, volume, carrier and version settings as nullable fields.
 * toJson writes the ones that are set into one JSON object, each under a key from
 * NativeBridge.spu.
 */
package us.telmemex.sdk.payload;

import app.loader.NativeBridge;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.SdkCore;
import us.telmemex.sdk.model.JsonSerializable;

public final class DeviceSettings implements JsonSerializable {
    public String countryCode;
    public String language;
    public String osVersion;
    /**
     * The Integer fields are boxed, so a value that could not be read stays null instead of
     * defaulting to 0, which would then be sent as if it were real.
     */
    public Integer screenWidth;
    public Integer screenHeight;
    public Integer density;
    public Integer orientation;
    public Integer volume;
    public String carrier;
    public String appVersion;

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // A null field adds no key at all, so the JSON holds only the settings that were filled
        // in; with every field null the result is an empty object.
        SdkCore.putJsonValue(json, NativeBridge.spu(""), this.countryCode);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), this.language);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), this.osVersion);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), this.screenWidth);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), this.screenHeight);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), this.density);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), this.orientation);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), this.volume);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), this.carrier);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), this.appVersion);
        return json;
    }
}
