/*
 * Describes the device's hardware and system facts as nullable fields. toJson writes the ones that
 * are set into a JSON object under keys from NativeBridge.spu.
 */
package us.telmemex.sdk.payload;

import app.loader.NativeBridge;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.SdkCore;
import us.telmemex.sdk.model.JsonSerializable;

public final class DeviceSpecs implements JsonSerializable {

    /**
     * The Boolean is boxed: null leaves the key out, while false is still written as a value.
     */
    public Boolean isRooted;

    public String  model;
    public Integer ramMb;
    public Integer osVersionCode;
    public String  manufacturer;
    public Integer cpuCores;
    public Integer storageMb;

    public Integer batteryLevel;
    public String  osName;

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // Entries are put in a different order from the field declarations. Only the key of each
        // entry matters to the resulting object.
        SdkCore.putJsonValue(json, NativeBridge.spu(""), model);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), osVersionCode);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), isRooted);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), ramMb);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), manufacturer);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), cpuCores);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), storageMb);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), batteryLevel);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), osName);
        return json;
    }
}
