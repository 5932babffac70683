package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK (com.google.android.gms.ads), which no registry serves. Ad services are
 * not rebuilt: initialize only calls the listener back.
 */
public final class MobileAds {
    public interface OnInitializationCompleteListener {
        void onInitializationComplete();
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete();
    }
}
