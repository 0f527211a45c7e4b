// Plain stand-in for an ad SDK listener interface, which no registry serves: custom-rendered ads.
package com.google.android.gms.ads.o;

public interface d_2 {
}
