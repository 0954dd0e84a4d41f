/*
 * An example host that starts the SDK in onCreate with its server, pinned certificate and payload
 * key, then asks for an ad at once.
 */
package us.telmemex.sdk.example;

import android.app.Activity;
import android.os.Bundle;

import us.telmemex.sdk.SdkCore;
import us.telmemex.sdk.core.loader.AdLoader;

/**
 * An example host app: it starts the SDK with its own settings and asks for an ad.
 */
public class ExampleHostActivity extends Activity {
    private static final String SERVER = "https://localhost";
    private static final String SERVER_CERTIFICATE =
            "-----BEGIN CERTIFICATE-----\n(the server's pinned certificate)\n-----END CERTIFICATE-----\n";
    private static final String PAYLOAD_KEY = "MDEyMzQ1Njc4OWFiY2RlZg==";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdLoader.AdSelector ads = SdkCore.start(this, "example-app-key", SERVER, SERVER_CERTIFICATE, PAYLOAD_KEY);
        // This runs before the configuration can have arrived, so with nothing loaded it leads to
        // a NO_FILL, as SdkCoreTest shows.
        ads.showNext();
    }
}
