/*
 * Checks, against the App that Robolectric starts from the manifest, what Timber calls write under
 * the Crashlytics tag. Info with a throwable and a warning without one write nothing there. After
 * Timber.e, every entry under that tag carries that same failure at ERROR priority.
 */
package com.jaldatix.babysongs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startedAppReportsLoggedThrowablesAboveInfoOnly() {
        // Robolectric has created App from the manifest before this runs.
        Throwable info = new IllegalStateException("info");
        Timber.i(info, "only informative");
        Timber.w("a warning without a throwable");
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").isEmpty());

        Throwable failure = new IllegalStateException("failure");
        Timber.e(failure, "it failed");
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("Crashlytics");
        assertFalse(reports.isEmpty());
        for (ShadowLog.LogItem report : reports) {
            assertSame(failure, report.throwable);
            assertTrue(report.type == Log.ERROR);
        }
    }
}
