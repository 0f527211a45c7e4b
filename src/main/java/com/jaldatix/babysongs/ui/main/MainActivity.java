/*
 * Hosts a MainFragment as the single fragment this activity creates and shows.
 */
package com.jaldatix.babysongs.ui.main;

import android.support.v4.app.Fragment;

import com.jaldatix.babysongs.base.SingleFragmentActivity;

public final class MainActivity  extends SingleFragmentActivity  {
@Override
    protected Fragment createFragment()  {
    return new MainFragment();  }
}
