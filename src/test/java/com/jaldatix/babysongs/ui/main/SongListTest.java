/*
 * Unit tests for SongList, filled with two tracks of durations 100 and 300. updateAll marks as
 * playing the entry that shares the given track's first constructor argument, 2000 here, even
 * though the name and duration differ, and a null argument clears every mark. anyDurationAtLeast
 * is true only when some track's duration reaches the bound: 300 passes, 301 fails.
 */
package com.jaldatix.babysongs.ui.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jaldatix.babysongs.model.Track;

import org.junit.Test;

import java.util.Arrays;

public class SongListTest {
    private final Track first = new Track(1000, "first", 100, false, false);
    private final Track second = new Track(2000, "second", 300, false, false);

    private SongList songs() {
        SongList songs = new SongList();
        songs.addAll(Arrays.asList(first, second));
        return songs;
    }

    @Test
    public void updateAllMarksOnlyTheSameTrackAsPlaying() {
        SongList songs = songs();
        songs.updateAll(new Track(2000, "copy of second", 0, false, false));
        assertFalse(first.isPlaying());
        assertTrue(second.isPlaying());
        songs.updateAll(null);
        assertFalse(second.isPlaying());
    }

    @Test
    public void anyDurationAtLeastComparesDurationsInclusively() {
        SongList songs = songs();
        assertTrue(songs.anyDurationAtLeast(300));
        assertFalse(songs.anyDurationAtLeast(301));
        // An empty list gives false even for a bound of 0.
        assertFalse(new SongList().anyDurationAtLeast(0));
    }
}
