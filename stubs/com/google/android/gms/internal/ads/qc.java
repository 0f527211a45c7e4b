// Plain stand-in for an ad SDK internal, which no registry serves: the ad log, written to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class qc {
    private static final String TAG = "Ads";

    private qc() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void b(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
