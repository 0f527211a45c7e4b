/*
 * Two standalone helpers: one converts density-independent pixels to whole screen pixels using the
 * context's display metrics, and the other judges whether the default locale is written right to
 * left.
 */
package com.jaldatix.babysongs.config;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class ContextUtilsKt
{
    
    public static final int dpToPx(final Context context, final float dp) {
        Intrinsics.checkParameterIsNotNull(context, "$this$dpToPx");
        final Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        // The value is scaled by screen density and the fraction is cut off: 10
        // dp at density 1.5 gives 15.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
    
    public static final boolean isRtlLocale() {
        // Only the first character of the default locale's display name decides the result; it
        // counts as right-to-left if its Unicode directionality is strong right-to-left or Arabic
        // right-to-left.
        final byte directionality = Character.getDirectionality(Locale.getDefault().getDisplayName().charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }
}
