/*
 * Checks three things about Track: its Parcelable round trip, its default-argument constructors
 * that take a bit mask and a null marker, and that tracks with the same id are equal. roundTrip
 * writes a track into a Parcel, rewinds the Parcel to 0 and reads it back through CREATOR. A field
 * the writer skips or reorders therefore shows up as a wrong value.
 */
package com.jaldatix.babysongs.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class TrackTest {

    private static Track roundTrip(Track track) {
        Parcel parcel = Parcel.obtain();
        track.writeToParcel(parcel, 0);
        // Without the rewind, CREATOR would start reading at the end of the written data.
        parcel.setDataPosition(0);
        return (Track) Track.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void parcelRoundTripKeepsEveryFieldWithAndWithoutAFile() {
        Track recording = roundTrip(new Track(7, 3, "Recording 1", 120, true, true, new File("/cache/1.aac")));
        assertEquals(7, recording.getId());
        assertEquals(3, recording.getIndex());
        assertEquals("Recording 1", recording.getName());
        assertEquals(120, recording.getDuration());
        assertTrue(recording.isSelected());
        assertTrue(recording.isPlaying());
        assertEquals(new File("/cache/1.aac"), recording.getFile());

        Track song = roundTrip(new Track(9, "Lullaby", 5, false, false));
        // The five-argument constructor gives index -1 and no file.
        assertEquals(-1, song.getIndex());
        assertFalse(song.isSelected());
        assertFalse(song.isPlaying());
        assertNull(song.getFile());
    }

    @Test
    public void defaultArgumentMasksResetOnlyTheirOwnArguments() {
        File file = new File("/cache/2.aac");
        // Mask bits follow argument positions from 0x1. Here 0x10, 0x20 and 0x40 reset selected,
        // playing and file, while duration (bit 0x8) keeps its value of 3.
        Track all = new Track(1, 2, "a", 3, true, true, file, 0x10 | 0x20 | 0x40, null);
        assertEquals(3, all.getDuration());
        assertFalse(all.isSelected());
        assertFalse(all.isPlaying());
        assertNull(all.getFile());

        // In this shorter constructor, 0x4 is duration and 0x8 is selected, so duration falls back
        // to -1, selected to false, and playing stays true.
        Track song = new Track(1, "b", 3, true, true, 0x4 | 0x8, null);
        assertEquals(-1, song.getDuration());
        assertFalse(song.isSelected());
        assertTrue(song.isPlaying());

        // With file at bit 0x8, 0x20 is playing, so only playing resets; duration, selected and
        // file keep their values.
        Track recording = new Track(1, "c", 3, file, true, true, 0x20, null);
        assertEquals(3, recording.getDuration());
        assertTrue(recording.isSelected());
        assertFalse(recording.isPlaying());
        assertEquals(file, recording.getFile());
    }

    @Test
    public void tracksWithTheSameIdAreOneTrackInAHashSet() {
        Track stopped = new Track(4, "Lullaby", 5, false, false);
        Track playing = new Track(4, "Lullaby", 5, false, true);
        // Equality ignores the playing flag, so the playing and the stopped track become one entry
        // in the set.
        assertEquals(stopped, playing);
        assertEquals(1, new HashSet<>(Arrays.asList(stopped, playing)).size());
    }
}
