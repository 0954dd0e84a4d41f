package us.telmemex.sdk.api.http;

public enum HttpMethod {
    a("GET"), b("POST");

    public final String verb;

    HttpMethod(String verb) {
        this.verb = verb;
    }
}
