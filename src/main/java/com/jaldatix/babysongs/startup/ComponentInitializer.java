package com.jaldatix.babysongs.startup;

import android.app.Application;

import com.crashlytics.android.Crashlytics;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentInitializer
{
    private final Application application;

    public ComponentInitializer(Application application)
    {
        // Throws right away on a null application instead of later in initialize.
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.application = application;
    }

    /**
     * Starts the crash reporter, so that the crash-reporting tree has somewhere to report.
     */
    public final void initialize()
    {
        // The application context lives as long as the process.
        Crashlytics.start(this.application.getApplicationContext());
    }
}
