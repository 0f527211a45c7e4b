// Plain stand-in for the ad SDK's ad delegate, which no registry serves: it keeps what it is given,
// and since no ad server can be reached, no ad is ever loaded or shown.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;

public final class b70 {
    public a_2 adListener;
    public d40 d40Listener;
    public com.google.android.gms.ads.o.c_2 appEventListener;
    public com.google.android.gms.ads.o.d_2 customRenderedListener;
    public c_2 request;
    public String adUnitId;
    public boolean aEnabled;
    public boolean bEnabled;

    public b70(Context context) {
    }

    public void a(a_2 adListener) {
        this.adListener = adListener;
    }

    public void a(d40 listener) {
        this.d40Listener = listener;
    }

    public void a(com.google.android.gms.ads.o.c_2 listener) {
        this.appEventListener = listener;
    }

    public void a(com.google.android.gms.ads.o.d_2 listener) {
        this.customRenderedListener = listener;
    }

    /** Records the request; there is no ad server to send it to. */
    public void a(c_2 request) {
        this.request = request;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(boolean enabled) {
        this.aEnabled = enabled;
    }

    /** Whether an ad is loaded: never, without an ad server. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad: there is none. */
    public void b() {
    }

    public void b(boolean enabled) {
        this.bEnabled = enabled;
    }

    public Bundle c() {
        return new Bundle();
    }
}
