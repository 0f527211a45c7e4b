/*
 * Gates the opening of RecordActivity behind a storage check and permission checks.
 * requestRecordAccess first requires mounted external storage. If the needed permissions are
 * already held it opens the record screen directly; otherwise it asks for them through Dexter. On
 * API 18 and lower both RECORD_AUDIO and WRITE_EXTERNAL_STORAGE are checked and requested, while
 * above 18 only RECORD_AUDIO is. Each request path pairs a dialog shown on denial with a grant
 * listener that calls the static onPermissionGranted, which opens the record screen.
 */
package com.jaldatix.babysongs.ui.main;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.jaldatix.babysongs.R;
import com.jaldatix.babysongs.ui.record.RecordActivity;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.DialogOnAnyDeniedMultiplePermissionsListener;
import com.karumi.dexter.listener.single.BasePermissionListener;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.karumi.dexter.listener.single.DialogOnDeniedPermissionListener;

import kotlin.jvm.internal.Intrinsics;

public final class RecordPermissionHelper  {
  /**
   * Activity given at construction. It is used for toasts, dialog context, permission checks and
   * launching RecordActivity, while Dexter requests use the activity passed to each request call.
   */
  private final Activity activity;

  public final void requestRecordAccess(Activity activity) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    // Storage state is checked before permissions. With unmounted storage no permission is
    // requested and only a long toast is shown.
    if(isExternalStorageMounted())  {
      if(hasRecordPermissions())
        openRecordScreen();
      else
        requestPermissions(activity); }

    else  Toast.makeText(this.activity, this.activity.getString(R.string.permission_external_storage_is_not_accessible), Toast.LENGTH_LONG).show(); }

  // Up to API 18 storage write access is requested together with audio recording.
  private void requestPermissions(Activity activity) {
    DialogOnAnyDeniedMultiplePermissionsListener deniedListener;
    BaseMultiplePermissionsListener grantListener;
    CompositeMultiplePermissionsListener compositeListener;
    // Multi-permission path: the denial dialog appears if either of the two permissions is denied.
    // The record screen opens only when the report says all were granted, and a null report does
    // nothing.
    if(Build.VERSION.SDK_INT <= 18)  {
      deniedListener = DialogOnAnyDeniedMultiplePermissionsListener.Builder.withContext(this.activity)
          .withTitle(this.activity.getString(R.string.permission_record_and_storage_title))
          .withMessage(this.activity.getString(R.string.permission_record_and_storage_message))
          .withButtonText(android.R.string.ok)
          .build();
      grantListener = new BaseMultiplePermissionsListener()  {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
          if(report != null)  {
            if(report.areAllPermissionsGranted()) {

              RecordPermissionHelper.onPermissionGranted(RecordPermissionHelper.this); } }
        }};
      compositeListener = new CompositeMultiplePermissionsListener(deniedListener, grantListener);
      Dexter.withActivity(activity)
          .withPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"})
          .withListener(compositeListener)
          .check();
    } else {
      requestRecordPermission(activity); } }

  /**
   * Static bridge that the anonymous grant listeners in both request paths call to open the record
   * screen for the given helper.
   */
  public static final void onPermissionGranted(RecordPermissionHelper helper)  {
    helper.openRecordScreen();}

  /**
   * API 19 and up: only audio recording is requested, and the denial dialog uses the record-only
   * title and message strings.
   */
  private void requestRecordPermission(Activity activity) {
    DialogOnDeniedPermissionListener deniedListener = DialogOnDeniedPermissionListener.Builder.withContext(this.activity)
        .withTitle(this.activity.getString(R.string.permission_record_title))
        .withMessage(this.activity.getString(R.string.permission_record_message))
        .withButtonText(android.R.string.ok)
        .build();
    BasePermissionListener grantListener = new BasePermissionListener() {
      @Override
      public void onPermissionGranted(PermissionGrantedResponse response)  {
        RecordPermissionHelper.onPermissionGranted(RecordPermissionHelper.this);}};
    CompositePermissionListener compositeListener = new CompositePermissionListener(deniedListener, grantListener);
    Dexter.withActivity(activity)
        .withPermission("android.permission.RECORD_AUDIO")
        .withListener(compositeListener)
        .check();}

  private boolean hasRecordPermissions() {
    boolean hasRecordAudioPermission;
    // Both permissions must be granted to skip the request on old API levels.
    if(Build.VERSION.SDK_INT <= 18)  {
      hasRecordAudioPermission = ContextCompat.checkSelfPermission(this.activity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
      boolean writeExternalStoragePermission = ContextCompat.checkSelfPermission(this.activity,"android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
      return hasRecordAudioPermission && writeExternalStoragePermission;
    } else {
      return ContextCompat.checkSelfPermission(this.activity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED; }  }

  private boolean isExternalStorageMounted()  {
    // Compares against the literal "mounted", the value of Environment.MEDIA_MOUNTED. Read-only,
    // removed or unmounted storage fails the check.
    return Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted");  }

  private void openRecordScreen() {
    // Starts RecordActivity from the stored activity, whether called directly after the permission
    // check or from a grant listener.
    RecordActivity.Companion.start(this.activity); }

  /**
   * Holds the activity for the helper's lifetime; every operation except the Dexter requests goes
   * through it.
   */
  public RecordPermissionHelper(Activity activity) {
    Intrinsics.checkParameterIsNotNull(activity, "context");
    this.activity = activity;  }}
