/*
 * An adapter calls this to report that its load failed, naming itself.
 */
package us.telmemex.sdk.adapters;

public interface LoadListener {
    void onLoadFailed(AdNetworkAdapter adNetworkAdapter);
}
