/*
 * Manages .aac recordings kept in the app's external cache directory. newCacheFile builds a path
 * for a new file named by the current Unix time in seconds. listCachedFiles returns the existing
 * files whose path ends in .aac, using one shared filter instance, and countCachedFiles counts
 * them. Each call asks the Context for the directory again, so nothing is held between calls.
 */
package com.jaldatix.babysongs.config;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileFilter;

public final class AudioCache
{
    
    private final Context context;
    
    public AudioCache(Context context)
    {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }
    
    public final File[] listCachedFiles()
    {
        File directory = this.context.getExternalCacheDir();
        // When external storage is unavailable the directory is null, and null is returned instead
        // of an empty array; listFiles can also return null on an I/O error.
        return directory != null ? directory.listFiles(AacFileFilter.INSTANCE) : null;
    }
    
    public final File newCacheFile()
    {
        File directory = this.context.getExternalCacheDir();
        StringBuilder sb = new StringBuilder();
        // If the directory is null, the path starts with the text "null", as in "null/123.aac".
        sb.append(directory != null ? directory.getAbsolutePath() : null);
        sb.append('/');
        // The name has one-second resolution, so two calls within the same second, both at 1234 s,
        // give the same path 1234.aac.
        sb.append(System.currentTimeMillis() / 1000);
        sb.append(".aac");
        return new File(sb.toString());
    }
    
    public final int countCachedFiles()
    {
        File[] listCachedFiles = this.listCachedFiles();
        return listCachedFiles == null ? 0 : listCachedFiles.length;
    }
    
    static final class AacFileFilter implements FileFilter
    {
        public static final AacFileFilter INSTANCE;
        
        @Override
        public final boolean accept(final File file)
        {
            Intrinsics.checkExpressionValueIsNotNull(file, "file");
            final String path = file.getPath();
            Intrinsics.checkExpressionValueIsNotNull(path, "file.path");
            // The match is case-sensitive because ignoreCase is false, so a file ending in ".AAC"
            // is left out.
            return kotlin.text.StringsKt.endsWith(path, ".aac", false);
        }
        
        static
        {
            INSTANCE = new AacFileFilter();
        }
    }
}
