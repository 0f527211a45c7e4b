/*
 * Turns a millisecond count into "MM:SS" text, or into an empty string when that text would be
 * 00:00.
 */
package com.jaldatix.babysongs.config;

import kotlin.jvm.internal.Intrinsics;

public final class DurationFormatter
{
    
    public final String formatDuration(final Long millis) {
        if (millis == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        long totalSeconds = millis / 1000;
        long seconds = totalSeconds % 60;
        // Minutes wrap at 60 and hours are dropped: 3,725,000 ms is 3725 s, so seconds are 5,
        // minutes are 62 % 60 = 2, and the result is "02:05".
        long minutes = millis / 60000 % 60;
        final String format = String.format("%02d:%02d", minutes, seconds);
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        // Anything under one second, and any exact whole hour such as 3,600,000 ms, formats as
        // 00:00 and so comes back empty.
        return Intrinsics.areEqual(format, "00:00") ? "" : format;
    }
}
