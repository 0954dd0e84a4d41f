/*
 * Gathers a whole request into one object: scalar app, device and flag fields plus nested payload
 * objects and lists, all public and set by callers except version. toJson builds a new JSONObject
 * on each call and hands each field to SdkCore.putJsonValue under a key from NativeBridge.spu, so
 * the output reflects the field values at the moment of the call. Nested objects and lists are
 * passed as they are, and how they turn into JSON is decided inside putJsonValue.
 */
package us.telmemex.sdk.payload;

import app.loader.NativeBridge;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.SdkCore;
import us.telmemex.sdk.model.JsonSerializable;

public final class RequestPayload implements JsonSerializable {

    public String               userAgent;
    public String               sdkVersion;
    public String               packageName;
    public String               bundleId;

    /**
     * Flags are boxed Booleans, so each one can be left null instead of defaulting to false.
     */
    public Boolean              isDebug;
    public GeoLocation          location;
    public String               timezone;

    private static final Integer DEFAULT_VERSION = 1;

    /**
     * Private and assigned only by this initializer, so every instance writes 1 as its version
     * entry, which is the first entry put into the JSON.
     */
    private Integer version = DEFAULT_VERSION;

    public SessionState         session;
    public Boolean              isOptedOut;

    public Boolean              isTest;

    public DisplayInfo          display;
    /**
     * Boxed like screenWidth and screenHeight, so an unset count stays null instead of 0.
     */
    public Integer              retryCount;

    public ViewBounds           carrier;
    public AppInfo              lifecycle;

    public ConnectionInfo       network;
    public SessionInfo          adPlacement;
    public String               appId;
    public DeviceSpecs          device;
    /**
     * Lists such as keywords, sessions, adSlots and events are held by reference. Changes a caller
     * makes to them after assignment show up in the next toJson output.
     */
    public List<String>         keywords;

    public ErrorInfo            error;
    public Placement            consent;
    public Integer              screenWidth;
    public String               adUnitId;

    public String               placementId;
    public AppPackageInfo       app;
    public ScreenSize           metadata;

    public List<DeviceSettings> sessions;
    public String               locale;
    public TimingInfo           timing;
    public List<DeviceIdentity> adSlots;

    public Integer              screenHeight;
    public TrackingInfo         tracking;
    public String               appVersion;

    public List<DeviceInfo>     events;

    public AdInfo               ad;

    @Override
    public JSONObject toJson() throws JSONException {
        // The put order is fixed and differs from the field declaration order. A JSONException
        // from any put ends the build and propagates, so no partly filled object is returned.
        JSONObject json = new JSONObject();
        SdkCore.putJsonValue(json, NativeBridge.spu(""), version);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), appId);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), bundleId);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), packageName);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), appVersion);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), sdkVersion);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), screenWidth);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), screenHeight);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), locale);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), timezone);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), userAgent);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), isTest);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), isDebug);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), isOptedOut);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), retryCount);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), keywords);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), adSlots);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), session);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), consent);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), tracking);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), app);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), carrier);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), lifecycle);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), adPlacement);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), display);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), network);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), timing);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), error);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), ad);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), device);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), location);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), app);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), metadata);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), sessions);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), events);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), adUnitId);
        SdkCore.putJsonValue(json, NativeBridge.spu(""), placementId);
        return json;
    }
}
