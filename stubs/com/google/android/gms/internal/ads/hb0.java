// Plain stand-in for an ad SDK internal, which no registry serves: the native-ad delegate type.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface hb0 {
    void d(b.a.b.a.b.a_2 nativeAd) throws RemoteException;
}
