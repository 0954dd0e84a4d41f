package us.telmemex.sdk.api;

import app.loader.NativeBridge;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.SdkCore;
import us.telmemex.sdk.api.http.HttpClient;
import us.telmemex.sdk.api.http.HttpMethod;
import us.telmemex.sdk.api.http.HttpRequest;
import us.telmemex.sdk.api.http.HttpResponse;
import us.telmemex.sdk.core.connectivity.NetworkMonitor;
import us.telmemex.sdk.util.Encoding;
import us.telmemex.sdk.model.AdConfig;
import us.telmemex.sdk.model.AdRequest;
import us.telmemex.sdk.model.ConfigResult;
import us.telmemex.sdk.model.JsonSerializable;
import us.telmemex.sdk.payload.RequestPayload;

public final class ApiClient {

    private final String baseUrl;
    private final AesEncryptor cipher;
    private final String appKey;
    private final String sessionId;
    private final HttpClient httpClient;
    private final NetworkMonitor networkStatus;

    public ApiClient(String appKey, String baseUrl, String sessionKey, HttpClient httpClient,
                     AesEncryptor cipher, NetworkMonitor networkStatus) {
        this.appKey = appKey;
        this.baseUrl = baseUrl;
        this.sessionId = sessionKey;
        this.cipher = cipher;
        this.httpClient = httpClient;
        this.networkStatus = networkStatus;
    }

    public final void sendEvent(RequestPayload payload) throws IOException, JSONException {
        byte[] jsonBytes = payload.toJson().toString().getBytes();
        byte[] iv = cipher.generateIv();
        byte[] encrypted = cipher.encrypt(jsonBytes, iv);

        execute(new HttpRequest.Builder()
                .setMethod(HttpMethod.POST)
                .setUrl(baseUrl + NativeBridge.spu(""))
                .setBody(encrypted)
                .addHeader(NativeBridge.spu(""), Encoding.encode(iv))
                .addHeader(NativeBridge.spu(""), NativeBridge.spu("")));
    }

    public final ConfigResult fetchConfig() throws IOException, JSONException {
        HttpResponse response = execute(new HttpRequest.Builder()
                .setMethod(HttpMethod.GET)
                .setUrl(baseUrl + NativeBridge.spu("")));

        byte[] body = response.getBody();
        String jsonString = new String(body);
        JSONObject wrapper = new JSONObject(jsonString);
        String wrapperKey = NativeBridge.spu("");
        JSONObject json = wrapper.getJSONObject(wrapperKey);
        if (json == null) {
            throw new IllegalStateException(wrapperKey + NativeBridge.spu(""));
        }

        AdConfig config = new AdConfig(
                SdkCore.getStringOrNull(json, NativeBridge.spu("")),
                SdkCore.getStringOrNull(json, NativeBridge.spu("")),
                SdkCore.getStringOrNull(json, NativeBridge.spu("")),
                SdkCore.getStringOrNull(json, NativeBridge.spu("")),
                SdkCore.getStringOrNull(json, NativeBridge.spu("")),
                SdkCore.getStringOrNull(json, NativeBridge.spu("")),
                SdkCore.getStringOrNull(json, NativeBridge.spu("")),
                SdkCore.getStringOrNull(json, NativeBridge.spu("")));

        Date time = new Date();

        return new ConfigResult(config, time);
    }

    public final void uploadBatch(List<AdRequest> batch) throws IOException, JSONException {
        execute(new HttpRequest.Builder()
                .setMethod(HttpMethod.POST)
                .setUrl(this.baseUrl + NativeBridge.spu(""))
                .setBody(toJsonArray(batch).toString().getBytes())
                .addHeader(NativeBridge.spu(""), NativeBridge.spu("")));
    }

    private HttpResponse execute(HttpRequest.Builder builder) throws IOException {
        if (!networkStatus.isOnline()) {
            throw new IOException(NativeBridge.spu(""));
        }

        // Add mandatory fields
        builder.addHeader(NativeBridge.spu(""), this.appKey);
        builder.addHeader(NativeBridge.spu(""), sessionId);

        HttpResponse response = this.httpClient.send(builder.build());
        if (response.getCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException(NativeBridge.spu("") + response.getCode());
        }

        return response;
    }

    private static JSONArray toJsonArray(List<? extends JsonSerializable> serializables) throws JSONException {
        JSONArray array = new JSONArray();
        for (JsonSerializable el : serializables) {
            array.put(el.toJson());
        }
        return array;
    }
}
