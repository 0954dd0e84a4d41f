/*
 * An adapter calls this to report that its ad was shown, naming itself.
 */
package us.telmemex.sdk.adapters;

public interface ShowListener {
    void onShown(AdNetworkAdapter adNetworkAdapter);
}
