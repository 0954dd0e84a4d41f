/*
 * Identifies one ad request for a network, optionally tied to an ad type, by a random UUID. toJson
 * writes the type and network under keys from NativeBridge.decode and adds the id only when asked.
 * fromJson reads these values back, requiring the network and id but treating a missing type as
 * null. Equality and hash code use only the id, so two requests with the same network and type
 * stay distinct unless both come from the same id.
 */
package us.telmemex.sdk.model;

import app.loader.NativeBridge;

import java.text.ParseException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRequest implements JsonSerializable {

    private AdType type;
    private Network network;
    private UUID id;

    public AdRequest(Network network) {
        // Builds a request with no type; toJson still writes the type key with a null value.
        this(network, null, UUID.randomUUID());
    }

    public AdRequest(Network network, AdType type) {
        this(network, type, UUID.randomUUID());
    }

    private AdRequest(Network network, AdType type, UUID id) {
        this.network = network;
        this.type = type;
        this.id = id;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // By default the id is left out of the output.
        return toJson(false);
    }

    public JSONObject toJson(boolean includeId) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(NativeBridge.decode(""), type);
        json.put(NativeBridge.decode(""), network);

        if (includeId) {
            json.put(NativeBridge.decode(""), id.toString());
        }

        return json;
    }

    public static AdRequest fromJson(JSONObject json) throws JSONException, ParseException {
        Network network = Network.parse(json.getString(NativeBridge.decode("")));

        // A missing type key yields null, which matches requests built with the one-argument
        // constructor.
        AdType type = json.has(NativeBridge.decode("")) ?
                AdType.parse(json.getString(NativeBridge.decode(""))) : null;

        // UUID.fromString throws IllegalArgumentException if the stored id is malformed, and
        // getString throws JSONException if it is absent.
        UUID id = UUID.fromString(json.getString(NativeBridge.decode("")));

        return new AdRequest(network, type, id);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AdRequest)) {
            return false;
        }
        return this.id.equals(((AdRequest) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
