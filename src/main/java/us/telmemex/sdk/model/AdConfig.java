/*
 * Holds each ad network's IDs and keys from the configuration. The tests pass null for networks
 * that are not set, and AdSelectorTest shows that only networks whose IDs are present get loaded.
 */
package us.telmemex.sdk.model;

public final class AdConfig {

    public final String adColonyAppId;
    public final String adColonyZoneId;
    public final String appLovinSdkKey;
    public final String chartboostAppId;
    public final String chartboostAppSignature;
    public final String startAppAppId;
    public final String unityGameId;
    public final String vungleAppId;

    /**
     * All eight parameters are strings, so swapping two arguments still compiles but gives a
     * network the wrong value.
     */
    public AdConfig(String adColonyAppId, String adColonyZoneId, String appLovinSdkKey, String chartboostAppId,
                    String chartboostAppSignature, String startAppAppId, String unityGameId, String vungleAppId) {
        this.adColonyAppId = adColonyAppId;
        this.adColonyZoneId = adColonyZoneId;
        this.appLovinSdkKey = appLovinSdkKey;
        this.chartboostAppId = chartboostAppId;
        this.chartboostAppSignature = chartboostAppSignature;
        this.startAppAppId = startAppAppId;
        this.unityGameId = unityGameId;
        this.vungleAppId = vungleAppId;
    }
}
