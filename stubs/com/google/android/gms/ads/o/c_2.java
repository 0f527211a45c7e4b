// Plain stand-in for an ad SDK listener interface, which no registry serves: app events.
package com.google.android.gms.ads.o;

public interface c_2 {
}
