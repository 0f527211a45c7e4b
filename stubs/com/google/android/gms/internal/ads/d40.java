// Plain stand-in for an ad SDK internal, which no registry serves: the second ad listener type.
package com.google.android.gms.internal.ads;

public interface d40 {
}
