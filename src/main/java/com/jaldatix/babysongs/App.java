/*
 * Starts the application: after the platform's own setup it runs the component initializer on this
 * instance, then plants a Timber tree so later log calls carrying a throwable reach Crashlytics.
 */
package com.jaldatix.babysongs;

import android.app.Application;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.jaldatix.babysongs.startup.ComponentInitializer;

import timber.log.Timber;

public final class App extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        new ComponentInitializer(this).initialize();
        // Planted after the initializer, so Timber calls made during initialization never reach
        // this tree.
        Timber.plant(new CrashReportingTree());
    }

    /**
     * Sends logged throwables of any priority other than VERBOSE, DEBUG and INFO to Crashlytics.
     */
    private static final class CrashReportingTree extends Timber.Tree
    {
        public CrashReportingTree()
        {
        }

        @Override
        protected void log(int priority, String tag, String message, Throwable t)
        {
            switch (priority)
            {
                case Log.VERBOSE:
                case Log.DEBUG:
                case Log.INFO:
                    return;
                default:
             // Messages without a throwable are dropped.
             if(t!=null)
                Crashlytics.a(t);
            }
        }
    }
}
