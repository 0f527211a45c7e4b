/*
 * Checks three config helpers against exact values: how DurationFormatter turns milliseconds into
 * text, which flavor names Flavor treats as freemium or Myket, and how AudioCache lists, counts
 * and names .aac files in the external cache directory.
 */
package com.jaldatix.babysongs.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Test
    public void durationsUnderASecondAreBlankAndMinutesWrapAtAnHour() {
        DurationFormatter formatter = new DurationFormatter();
        // 999 ms gives an empty string while 1000 ms gives 00:01, so a blank time means less than
        // a second.
        assertEquals("", formatter.formatDuration(999L));
        assertEquals("00:01", formatter.formatDuration(1000L));
        assertEquals("59:59", formatter.formatDuration(3599000L));
        // 3725000 ms is 1 h 2 min 5 s; the hour is dropped, which leaves 02:05.
        assertEquals("02:05", formatter.formatDuration(3725000L));
    }

    @Test
    public void freemiumNamesAreExactAndMyketIsAnyNameWithIt() {
        assertTrue(new Flavor("freemiumGooglePlay").isFreemium());
        assertTrue(new Flavor("freemiumMyket").isFreemium());
        assertFalse(new Flavor("premiumGooglePlay").isFreemium());
        assertFalse(new Flavor("premiumMyket").isFreemium());
        // The Myket check matches both the premium and the freemium name.
        assertTrue(new Flavor("premiumMyket").isMyket());
        assertTrue(new Flavor("freemiumMyket").isMyket());
        assertFalse(new Flavor("premiumGooglePlay").isMyket());
    }

    @Test
    public void cacheListsOnlyAacFilesAndNoneWithoutADirectory() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File directory = context.getExternalCacheDir();
        assertTrue(new File(directory, "1.aac").createNewFile());
        assertTrue(new File(directory, "2.aac").createNewFile());
        // The .txt file is present to show it is left out of the count of 2.
        assertTrue(new File(directory, "notes.txt").createNewFile());
        AudioCache cache = new AudioCache(context);
        assertEquals(2, cache.listCachedFiles().length);
        assertEquals(2, cache.countCachedFiles());
        File next = cache.newCacheFile();
        // The new file sits in the same cache directory and its name ends in .aac.
        assertEquals(directory, next.getParentFile());
        assertTrue(next.getName().endsWith(".aac"));

        // A context with no external cache directory, as when external storage is unavailable,
        // makes listing return null and counting return 0.
        AudioCache none = new AudioCache(new ContextWrapper(context) {
            @Override
            public File getExternalCacheDir() {
                return null;
            }
        });
        assertNull(none.listCachedFiles());
        assertEquals(0, none.countCachedFiles());
    }
}
