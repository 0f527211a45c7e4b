/*
 * Hosts UpgradeFragment as its only fragment through SingleFragmentActivity's createFragment hook.
 * Companion.start launches it from any Context with an explicit Intent.
 */
package com.jaldatix.babysongs.ui.upgrade;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.jaldatix.babysongs.base.SingleFragmentActivity;

import d.n.d.DefaultConstructorMarker;

public final class UpgradeActivity extends SingleFragmentActivity {
   public static final UpgradeActivity.Companion Companion = new UpgradeActivity.Companion(null);

   @Override
   protected Fragment createFragment() {
      return new UpgradeFragment();
   }

   public static final class Companion {
      public final void start(Context context) {
         context.startActivity(new Intent(context, UpgradeActivity.class));
      }

      private Companion() {
      }

      /**
       * The marker argument is ignored; this overload only delegates to the private constructor,
       * which the static field calls with null.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
