/*
 * Links a container view to an hb0 delegate and forwards native ad objects to that delegate. The
 * container is held only weakly. The static weak map registers a holder under its container, so it
 * stays reachable while the view lives, and the entry goes once the view is collected. Both
 * setNativeAd overloads unwrap their ad to a b.a.b.a.b.a_2 and share one path through a().
 */
package com.google.android.gms.ads.m;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.hb0;
import com.google.android.gms.internal.ads.qc;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class NativeAdViewHolder {
   /**
    * Keyed weakly by container view; the first holder registered for a view stays, and later
    * holders for the same view do not replace it.
    */
   public static WeakHashMap<View, NativeAdViewHolder> c = new WeakHashMap<>();
   private WeakReference<View> containerView;
   private hb0 delegate;

   public NativeAdViewHolder(View containerView, hb0 delegate) {
      this.containerView = new WeakReference<>(containerView);
      this.delegate = delegate;
   }

   private final void a(b.a.b.a.b.a_2 nativeAd) {
      WeakReference<View> containerRef = this.containerView;
      View container;
      if(containerRef != null) {
         container = containerRef.get();
      } else {
         container = null;
      }

      // If the view has been collected, only a log line is written: no registration and no call to
      // the delegate.
      if(container == null) {
         qc.d("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning");
      } else {
         if(!c.containsKey(container)) {
            c.put(container, this);
         }

         if(this.delegate != null) {
            try {
               hb0 currentDelegate = this.delegate;
               if(currentDelegate != null) {
                  currentDelegate.d(nativeAd);
               }
            } catch (RemoteException e) {
               qc.b("Unable to call setNativeAd on delegate", e);
            }
         }
      }

   }

   public final void setNativeAd(c_2 nativeAd) {
      this.a((b.a.b.a.b.a_2)nativeAd.a());
   }

   public final void setNativeAd(k nativeAd) {
      this.a((b.a.b.a.b.a_2)nativeAd.k());
   }
}
