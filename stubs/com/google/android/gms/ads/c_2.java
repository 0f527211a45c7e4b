// Plain stand-in for the ad SDK's ad request, which no registry serves.
package com.google.android.gms.ads;

public final class c_2 {
    /** The request in the form the ad delegate takes. */
    public c_2 a() {
        return this;
    }
}
