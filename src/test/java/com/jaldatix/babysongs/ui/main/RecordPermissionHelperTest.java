/*
 * Checks RecordPermissionHelper.requestRecordAccess on a MainActivity built fresh for each test.
 * With storage unmounted it only shows a toast and starts nothing. With storage mounted and no
 * microphone permission it hands the request to Dexter's activity. The second test plays Dexter's
 * part by building that activity from the started intent and answering the system permission
 * request with a denial, then expects a dialog titled Microphone and no further activity.
 */
package com.jaldatix.babysongs.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordPermissionHelperTest {
    /**
     * A field initializer, so JUnit builds a new activity for each test method.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void unmountedStorageOnlySaysSo() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        new RecordPermissionHelper(activity).requestRecordAccess(activity);
        assertEquals("Storage is not available, so a recording cannot be saved.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutPermissionDexterAsksAndADenialIsExplained() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new RecordPermissionHelper(activity).requestRecordAccess(activity);
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());

        // The user denies the request on Dexter's screen.
        ActivityController<DexterActivity> dexter = Robolectric.buildActivity(DexterActivity.class, request).setup();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        dexter.get().onRequestPermissionsResult(42, new String[] {"android.permission.RECORD_AUDIO"},
                new int[] {PackageManager.PERMISSION_DENIED});
        // Idling runs the work posted after the result, so the dialog exists before the latest one
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Microphone", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The Dexter activity is taken through pause, stop and destroy so it does not outlive the
        // test.
        dexter.pause().stop().destroy();
    }
}
