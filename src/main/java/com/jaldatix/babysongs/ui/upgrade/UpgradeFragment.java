/*
 * Upgrade screen whose layout comes from getLayoutResource. setupViews wires the close button to
 * finish the host activity and the upgrade button to open this app's store page through
 * IntentLauncher. Views are fetched through a per-fragment id cache. The cache is emptied in
 * onDestroyView, so a recreated view hierarchy is looked up afresh instead of reusing views from
 * the old one.
 */
package com.jaldatix.babysongs.ui.upgrade;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;

import com.jaldatix.babysongs.R;
import com.jaldatix.babysongs.ViewIds;
import com.jaldatix.babysongs.base.BaseFragment;
import com.jaldatix.babysongs.config.IntentLauncher;

import java.util.HashMap;

public final class UpgradeFragment  extends BaseFragment {
   private HashMap viewCache;

   @Override
   protected void setupViews() {
      ((AppCompatImageButton)this.findCachedView(ViewIds.close)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Activity activity = UpgradeFragment.this.getActivity();
            if(activity != null) {
               activity.finish();
            } else {
               // A click that arrives while the fragment is detached has no activity and ends in a
               // NullPointerException.
               throw new NullPointerException();
            }

         }
      });
      ((AppCompatButton)this.findCachedView(ViewIds.upgrade)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            IntentLauncher intentLauncher = new IntentLauncher();
            FragmentActivity activity = UpgradeFragment.this.getActivity();
            if(activity != null) {
               // The package name is fixed here, so the store page opened is always this app's.
               intentLauncher.openMarketPage(activity, "com.jaldatix.babysongs");
            } else {
               throw new NullPointerException();
            }

         }
      });
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Runs after the base teardown, so the next onCreateView starts with an empty cache.
      this.clearViewCache();
   }

   // Clears the cached views.
   @Override
   public void clearViewCache() {
      if(this.viewCache != null) {
         this.viewCache.clear();
      }
   }

   @Override
   protected int getLayoutResource() {
      return R.layout.upgrade_fragment;
   }

   // Looks a view up once and keeps it by id; null while the fragment has no view.
   public View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // Ids are boxed Integer keys; both a missing entry and a stored null lead to a fresh
      // findViewById.
      View view = (View)this.viewCache.get(id);
      if(view == null) {
         View rootView = this.getView();
         if(rootView == null) {
            return null;
         }

         view = rootView.findViewById(id);
         // A null result is cached too, but the check above treats it as a miss and looks it up
         // again next time.
         this.viewCache.put(id, view);
      }

      return view;
   }


}
