package com.adcolony.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AdColony SDK: no ad network exists here, so every interstitial request is
 * answered "not filled" on the main looper, as a network answer would come.
 */
public class AdColony {

    /**
     * Always true here, with no setup done; the real call can fail.
     */
    public static boolean configure(Context context, String appId, String... zoneIds) {
        return true;
    }

    public static boolean requestInterstitial(String zoneId, final AdColonyInterstitialListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestNotFilled(new AdColonyZone());
            }
        });
        return true;
    }
}
