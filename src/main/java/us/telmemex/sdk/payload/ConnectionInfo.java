/*
 * Carries the device's connection details and writes the ones that are not null into a JSON
 * object.
 */
package us.telmemex.sdk.payload;

import app.loader.NativeBridge;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.SdkCore;
import us.telmemex.sdk.model.JsonSerializable;

public final class ConnectionInfo implements JsonSerializable {

    /**
     * connectionType and signalStrength are boxed Integers, so an unknown value can stay null and
     * be left out of the JSON instead of being sent as 0.
     */
    public Integer connectionType;
    public String  carrierName;
    public Integer signalStrength;
    public String  ipAddress;

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // Each key comes from NativeBridge.spu. A null field adds no key, so the receiver sees the
        // field as absent rather than as a JSON null.
        SdkCore.putJsonValue(json, NativeBridge.spu(""), connectionType);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), carrierName);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), signalStrength);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), ipAddress);
        return json;
    }
}
