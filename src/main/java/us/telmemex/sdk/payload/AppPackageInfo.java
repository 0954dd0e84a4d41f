/*
 * Describes the host app's package and writes the fields that are set into a JSON object in a
 * fixed order. Fields left unset are left out.
 */
package us.telmemex.sdk.payload;

import app.loader.NativeBridge;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.SdkCore;
import us.telmemex.sdk.model.JsonSerializable;

public final class AppPackageInfo implements JsonSerializable {

    public String installer;
    public String category;
    public String buildType;
    public String versionName;
    public String name;
    public String label;
    public String signature;

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // Each key comes from NativeBridge.spu. putJsonValue skips the entry when the value is
        // null, so a key appears only for fields that were filled in.
        SdkCore.putJsonValue(json, NativeBridge.spu(""), name);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), versionName);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), installer);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), signature);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), label);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), category);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), buildType);
        return json;
    }
}
