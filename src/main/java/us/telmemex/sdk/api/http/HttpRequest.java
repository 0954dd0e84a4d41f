package us.telmemex.sdk.api.http;

import app.loader.NativeBridge;

import java.util.HashMap;
import java.util.Map;

public final class HttpRequest {
    private final String url;
    private final byte[] body;
    private final HttpMethod method;
    private final Map<String, String> headers;

    protected HttpRequest(String url, byte[] body, HttpMethod method, Map<String, String> headers) {
        this.url = url;
        this.body = body;
        this.method = method;
        this.headers = headers;
    }

    public final String getUrl() {
        return url;
    }

    public final byte[] getBody() {
        return body;
    }

    public final HttpMethod getMethod() {
        return method;
    }

    public final Map<String, String> getHeaders() {
        return headers;
    }

    public static final class Builder {
        private String url;
        private byte[] body;
        private HttpMethod method;
        private Map<String, String> headers;

        public Builder() {
            this.headers = new HashMap<>();
        }

        public final Builder setMethod(HttpMethod method) {
            this.method = method;
            return this;
        }

        public final Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public final Builder setBody(byte[] body) {
            this.body = body;
            return this;
        }

        public final Builder addHeader(String k, String v) {
            this.headers.put(k, v);
            return this;
        }

        public final HttpRequest build() {
            if (this.url == null) {
                throw new IllegalStateException(NativeBridge.spu(""));
            } else if (this.method == null) {
                throw new IllegalStateException(NativeBridge.spu(""));
            } else {
                if (this.body != null || this.method != HttpMethod.POST) {
                    return new HttpRequest(this.url, this.body, this.method, this.headers);
                }

                throw new IllegalStateException(NativeBridge.spu(""));
            }
        }
    }
}
