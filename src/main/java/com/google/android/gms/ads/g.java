/*
 * Thin facade that passes each ad setting and call straight to a single b70 instance built from
 * the Context given to the constructor, returning its results unchanged.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.x;
import com.google.android.gms.internal.ads.b70;
import com.google.android.gms.internal.ads.d40;

public final class g {
   private final b70 a;

   public final void a(a_2 adListener) {
      this.a.a(adListener);
      // The listener always goes to b70 as a general listener; if it is also a d40 it is set in
      // that slot too, null clears both slots, and a non-null listener that is not a d40 leaves
      // the d40 slot as it was.
      if(adListener != null && adListener instanceof d40) {
         this.a.a((d40)adListener);
      } else if(adListener == null) {
         this.a.a((d40)null);
      }

   }

   public final void a(c_2 adRequest) {
      this.a.a(adRequest.a());
   }

   public final void a(com.google.android.gms.ads.o.c_2 appEventListener) {
      this.a.a(appEventListener);
   }

   public final void a(com.google.android.gms.ads.o.d_2 onCustomRenderedAdLoadedListener) {
      this.a.a(onCustomRenderedAdLoadedListener);
   }

   public final void a(String adUnitId) {
      this.a.a(adUnitId);
   }

   public final void a(boolean enabled) {
      this.a.a(enabled);
   }

   public final boolean a() {
      return this.a.a();
   }

   public final void b() {
      this.a.b();
   }

   public final void b(boolean enabled) {
      this.a.b(enabled);
   }

   public final Bundle c() {
      return this.a.c();
   }

   public g(Context context) {
      this.a = new b70(context);
      x.a(context, "Context cannot be null");
   }
}
