// Plain stand-in for a Google Play services internal, which no registry serves: a null check with a message.
package com.google.android.gms.common.internal;

public final class x {
    private x() {
    }

    public static <T> T a(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
