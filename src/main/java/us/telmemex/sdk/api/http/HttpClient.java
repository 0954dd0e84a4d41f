package us.telmemex.sdk.api.http;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import us.telmemex.sdk.SdkCore;

public final class HttpClient {
    private final SSLContext sslContext;
    private final HostnameVerifier hostnameVerifier;
    private final int connectTimeoutMs;
    private final int maxRetries;
    private final int retryDelayMs;

    public HttpClient(int connectTimeoutMs, int maxRetries, int retryDelayMs,
                      SSLContext sslContext, HostnameVerifier hostnameVerifier) {
        this.connectTimeoutMs = connectTimeoutMs;
        this.maxRetries = maxRetries;
        this.retryDelayMs = retryDelayMs;
        this.sslContext = sslContext;
        this.hostnameVerifier = hostnameVerifier;
    }

    public final HttpResponse send(HttpRequest req) throws IOException {
        for (int i = 0; i < this.maxRetries; i++) {
            HttpsURLConnection con = (HttpsURLConnection) new URL(req.getUrl()).openConnection();

            try {
                con.setSSLSocketFactory(this.sslContext.getSocketFactory());
                con.setHostnameVerifier(this.hostnameVerifier);
                con.setRequestMethod(req.getMethod().name());
                con.setDoInput(true);

                if (this.connectTimeoutMs > 0) {
                    con.setConnectTimeout(this.connectTimeoutMs);
                    con.setReadTimeout(this.connectTimeoutMs);
                }

                for (Map.Entry<String, String> header : req.getHeaders().entrySet()) {
                    con.setRequestProperty(header.getKey(), header.getValue());
                }

                if (req.getMethod() == HttpMethod.POST) {
                    con.setDoOutput(true);
                    byte[] body = req.getBody();
                    con.getOutputStream().write(body);
                }

                InputStream in = new BufferedInputStream(con.getInputStream());
                byte[] responseBody = SdkCore.readStreamBytes(in);
                return new HttpResponse(con.getResponseCode(), responseBody);
            } catch (IOException e) {
                if (i == this.maxRetries - 1) {
                    throw e;
                }
            } finally {
                if (con != null) {
                    con.disconnect();
                }
            }
            try {
                Thread.sleep(this.retryDelayMs);
            } catch (InterruptedException e2) {
                Thread.currentThread().interrupt();
                throw new InterruptedIOException();
            }
        }
        return null;
    }
}
