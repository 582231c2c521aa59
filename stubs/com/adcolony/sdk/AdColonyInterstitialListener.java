/*
 * Interstitial callbacks; only onRequestFilled must be overridden.
 */
package com.adcolony.sdk;

/**
 * Stand-in for AdColony's interstitial callbacks.
 */
public abstract class AdColonyInterstitialListener {

    public abstract void onRequestFilled(AdColonyInterstitial ad);

    public void onClosed(AdColonyInterstitial ad) {
    }

    public void onRequestNotFilled(AdColonyZone zone) {
    }
}
