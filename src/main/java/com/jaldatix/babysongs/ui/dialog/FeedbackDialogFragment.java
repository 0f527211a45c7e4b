/*
 * Shows a feedback dialog built from the feedback_dialog layout with three buttons: one closes it,
 * one opens an email draft with a localized subject to a fixed support address, and one opens a
 * fixed website. onCreateDialog inflates the layout, wires each button to a method of this
 * fragment, and wraps the view in an AlertDialog with an empty title. These methods need the
 * fragment to be attached, because each step requires a non-null activity and context and throws a
 * NullPointerException otherwise.
 */
package com.jaldatix.babysongs.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.jaldatix.babysongs.R;
import com.jaldatix.babysongs.config.Flavor;
import com.jaldatix.babysongs.config.IntentLauncher;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class FeedbackDialogFragment extends DialogFragment
{
    /**
     * Cleared in onDestroyView so that cached views are not kept once the fragment's view is gone;
     * null means there is nothing to clear.
     */
    private HashMap viewCache;
    
    public final void sendFeedbackEmail() {
        final IntentLauncher intentLauncher = new IntentLauncher();
        final FragmentActivity activity = this.getActivity();
        // getActivity returns null when the fragment is detached; in that case a
        // NullPointerException is thrown and no email is started.
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull((Object)activity, "activity!!");
        final Context context = this.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The subject comes from string resources, so it follows the device language; the body is
        // passed as an empty string.
        final String string = context.getString(R.string.feedback_email_subject);
        Intrinsics.checkExpressionValueIsNotNull((Object)string, "context!!.getString(R.st\u2026g.feedback_email_subject)");
        intentLauncher.sendEmail(activity, "support@company.example", string, "");
    }
    
    public final void openWebsite() {
        final IntentLauncher intentLauncher = new IntentLauncher();
        final FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull((Object)activity, "activity!!");
        // openUrl checks that some app can open the link and shows the "nothing found" toast
        // otherwise.
        intentLauncher.openUrl(activity, "https://www.company.example");
    }
    
    @Override
    @SuppressLint({ "InflateParams" })
    public Dialog onCreateDialog(final Bundle bundle) {
        final FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull((Object)activity, "activity!!");
        final LayoutInflater layoutInflater = activity.getLayoutInflater();
        final Context context = this.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null parent means the view is not attached here but handed to the builder later; as a
        // result, the layout attributes on the root element are ignored.
        final View inflate = layoutInflater.inflate(R.layout.feedback_dialog, null);
        ((AppCompatButton)inflate.findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                FeedbackDialogFragment.this.dismiss();
            }
        });
        ((AppCompatButton)inflate.findViewById(R.id.sendEmail)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                FeedbackDialogFragment.this.sendFeedbackEmail();
            }
        });
        final Button sendReview = (AppCompatButton)inflate.findViewById(R.id.sendReview);
        Intrinsics.checkExpressionValueIsNotNull((Object)sendReview, "sendReview");
        // The flavor is fixed as "premiumGooglePlay" and does not contain "Myket", so this
        // evaluates to GONE and the button is always hidden.
        final int visibility = new Flavor("premiumGooglePlay").isMyket() ? View.VISIBLE : View.GONE;
        sendReview.setVisibility(visibility);
        // The handler is wired even while the button is hidden, so if the flavor string is changed
        // to one containing "Myket", the button shows and opens the website.
        sendReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                FeedbackDialogFragment.this.openWebsite();
            }
        });
        // Lets a back press or an outside tap dismiss the dialog.
        this.setCancelable(true);
        builder.setTitle("");
        builder.setView(inflate);
        final AlertDialog dialog = builder.create();
        Intrinsics.checkExpressionValueIsNotNull((Object)dialog, "builder\n                \u2026                .create()");
        return dialog;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops cached view references so that they do not
        // outlive the view.
        this.clearViewCache();
    }
    
    public void clearViewCache() {
        final HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
