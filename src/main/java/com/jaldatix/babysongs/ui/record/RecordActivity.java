/*
 * Hosts a single RecordFragment and offers Companion.start, which launches it for a result with
 * request code 222. The fragment sets RESULT_OK when a recording is saved, so the caller reads the
 * outcome in onActivityResult under that code.
 */
package com.jaldatix.babysongs.ui.record;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.jaldatix.babysongs.base.SingleFragmentActivity;

import d.n.d.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecordActivity extends SingleFragmentActivity {
    public static final Companion Companion = new Companion(null);

    @Override
    protected Fragment createFragment() {
        return new RecordFragment();
    }

    /**
     * Companion object for this activity
     */
    public static final class Companion {
        private Companion() {
        }

        public final void start(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            activity.startActivityForResult(new Intent(activity, RecordActivity.class), 222);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
