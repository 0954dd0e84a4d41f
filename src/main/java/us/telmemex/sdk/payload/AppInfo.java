/*
 * Gathers descriptive values about the host app, its install, the device and the session as public
 * mutable fields, and turns them into a JSON object. Callers fill the fields directly, then call
 * toJson, which passes each field to SdkCore.putJsonValue with a key from NativeBridge.decode, in
 * declaration order. How null fields appear in the output is decided by that helper, not here.
 */
package us.telmemex.sdk.payload;

import app.loader.NativeBridge;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.SdkCore;
import us.telmemex.sdk.model.JsonSerializable;

public final class AppInfo implements JsonSerializable {

    public String bundleId;
    public String appName;
    public String appVersion;
    public String sdkVersion;
    public String packageName;
    public String installer;
    public String category;
    public String developer;
    public String storeUrl;
    public String privacyUrl;
    public String language;
    public String country;
    public String timezone;
    public String osVersion;
    public String deviceModel;
    public String manufacturer;
    public String networkType;
    /**
     * The only field that is not a string; it goes to putJsonValue as a Date, so its JSON form is
     * whatever that helper produces.
     */
    public Date installDate;
    public String sessionId;
    public String userAgent;

    @Override
    public JSONObject toJson() throws JSONException {
        // A new object is built on each call, so later changes to the fields appear only in later
        // calls.
        JSONObject json = new JSONObject();
        SdkCore.putJsonValue(json, NativeBridge.decode(""), bundleId);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), appName);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), appVersion);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), sdkVersion);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), packageName);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), installer);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), category);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), developer);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), storeUrl);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), privacyUrl);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), language);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), country);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), timezone);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), osVersion);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), deviceModel);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), manufacturer);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), networkType);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), installDate);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), sessionId);
        SdkCore.putJsonValue(json, NativeBridge.decode(""), userAgent);
        return json;
    }
}
