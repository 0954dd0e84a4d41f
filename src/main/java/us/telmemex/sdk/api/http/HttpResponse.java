/*
 * Holds a response's status code and body bytes. getBody returns the stored array itself, not a
 * copy.
 */
package us.telmemex.sdk.api.http;

public final class HttpResponse {
    private final int code;
    private final byte[] body;

    public HttpResponse(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }

    public final int getCode() {
        return code;
    }

    public final byte[] getBody() {
        return body;
    }
}
