/*
 * Holds the screen's size, density, orientation, colour depth and scale. toJson writes the fields
 * that are set into a JSON object under keys from NativeBridge.spu.
 */
package us.telmemex.sdk.payload;

import app.loader.NativeBridge;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.SdkCore;
import us.telmemex.sdk.model.JsonSerializable;

public final class DisplayInfo implements JsonSerializable {

    public Integer width;

    /**
     * The Float values pass through toJsonValue unchanged. JSONObject rejects NaN and infinite
     * numbers, so such a scale or density makes toJson throw JSONException.
     */
    public Float   scaleX;

    public Float   density;
    public Integer colorDepth;
    public Float   scaleY;

    public Integer height;
    public Integer orientation;
    public Integer densityDpi;

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // A null field is skipped, so a display that reports only width and height gives an object
        // with just those two entries.
        SdkCore.putJsonValue(json, NativeBridge.spu(""), width);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), height);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), densityDpi);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), orientation);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), density);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), colorDepth);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), scaleX);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), scaleY);
        return json;
    }
}
