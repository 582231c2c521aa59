package com.adcolony.sdk;

/**
 * Stand-in for an AdColony interstitial; the stand-in never fills one, so there is nothing to show.
 */
public class AdColonyInterstitial {

    public boolean show() {
        return false;
    }
}
