// Plain stand-in for one of the ad SDK's native ad types, which no registry serves: it holds its ad object.
package com.google.android.gms.ads.m;

public class c_2 {
    private final b.a.b.a.b.a_2 ad;

    public c_2(b.a.b.a.b.a_2 ad) {
        this.ad = ad;
    }

    public b.a.b.a.b.a_2 a() {
        return ad;
    }
}
