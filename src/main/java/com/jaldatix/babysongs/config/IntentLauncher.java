/*
 * Starts other apps from an Activity with implicit intents: opening a web link, a store page by
 * package id, an email draft, or the airplane-mode settings screen. Most paths go through
 * startActivitySafely, which first checks that some installed activity can handle the intent and
 * shows a long toast instead if none can. sendEmail differs: it wraps its intent in a system
 * chooser and starts that directly.
 */
package com.jaldatix.babysongs.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class IntentLauncher
{
    
    public final void showNothingFound(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Toast.makeText(context, "Nothing found to run this action", Toast.LENGTH_LONG).show();
    }
    
    public final void openUrl(Activity activity, String url) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        startActivitySafely(activity, intent);
    }
    
    public final void openMarketPage(Activity context, String id) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("market://details?id=" + id));
        startActivitySafely(context, intent);
    }
    
    public final void sendEmail(Activity activity, String email, String subject, String text) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(subject, "subject");
        Intrinsics.checkParameterIsNotNull(text, "text");
        // Uri.fromParts puts the address in the scheme-specific part of a mailto URI, so the
        // SENDTO action targets apps that handle mailto.
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", email, null));
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.putExtra("android.intent.extra.TEXT", text);
        // Unlike the other methods, this skips startActivitySafely and starts a chooser titled
        // "Send email..." directly.
        activity.startActivity(Intent.createChooser(intent, "Send email..."));
    }
    
    public final void openAirplaneModeSettings(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intent intent = new Intent();
        intent.setAction("android.settings.AIRPLANE_MODE_SETTINGS");
        startActivitySafely(activity, intent);
    }
    
    public final void startActivitySafely(Activity activity, Intent intent) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // resolveActivity returns null when no installed activity matches; startActivity would
        // then throw ActivityNotFoundException, so the toast is shown instead.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
        else {
            this.showNothingFound(activity);
        }
    }
}
