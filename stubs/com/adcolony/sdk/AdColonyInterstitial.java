// Stand-in for the AdColony SDK (see README): a filled interstitial; showing it reports it opened.
package com.adcolony.sdk;

public final class AdColonyInterstitial {
    private final AdColonyInterstitialListener listener;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public void show() {
        AdColony.MAIN.post(() -> listener.onOpened(this));
    }
}
