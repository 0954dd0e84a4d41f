/*
 * These are the request methods an HTTP request can be built with.
 */
package us.telmemex.sdk.api.http;

public enum HttpMethod {
    GET, POST
}
