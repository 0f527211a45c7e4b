// Plain stand-in for the Crashlytics crash-reporting service, which no registry serves: once started
// it reports each throwable to the Android log, with its stack trace, instead of to a server.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

public final class Crashlytics {
    private static final String TAG = "Crashlytics";
    private static Context context;

    private Crashlytics() {
    }

    public static void start(Context appContext) {
        context = appContext;
    }

    /** Reports a throwable; one reported before start is dropped. */
    public static void a(Throwable throwable) {
        if (context == null) {
            Log.w(TAG, "Not started, dropped a report: " + throwable);
            return;
        }
        Log.e(TAG, "Non-fatal in " + context.getPackageName(), throwable);
    }
}
