/*
 * Holds one song entry and makes it Parcelable so it can pass between Android components. Id,
 * index, name and duration are fixed at construction; selected and playing are flags, and only
 * playing has a setter; file optionally points at an audio file. writeToParcel and
 * TrackCreator.createFromParcel must keep the same field order, and equality rests on id alone.
 * The shorter constructors fill in defaults: index -1, duration -1, flags false, file null.
 */
package com.jaldatix.babysongs.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import d.n.d.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

@SuppressLint({ "ParcelCreator" })
public final class Track implements Parcelable
{
    // The platform looks up this static field by name to rebuild instances from a Parcel.
    public static final Parcelable.Creator CREATOR;
    private final int id;
    private final int index;
    private final String name;
    private final int duration;
    private boolean selected;
    private boolean playing;
    private File file;
    
    public static final class TrackCreator implements Parcelable.Creator
    {
        @Override
        public Track createFromParcel(final Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            final int id = parcel.readInt();
            final int index = parcel.readInt();
            final String name = parcel.readString();
            // Values are read in exactly the order writeToParcel writes them: id, index, name,
            // duration, selected, playing, file. Java evaluates the inline reads left to right,
            // and any non-zero int means true. Changing the order on one side only shifts every
            // later value.
            return new Track(id, index, name, parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, (File)parcel.readSerializable());
        }
        
        @Override
        public Track[] newArray(final int n) {
            return new Track[n];
        }
    }
    
    public final int describeContents() {
        return 0;
    }
    
    public final void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.id);
        parcel.writeInt(this.index);
        parcel.writeString(this.name);
        parcel.writeInt(this.duration);
        parcel.writeInt(this.selected ? 1 : 0);
        parcel.writeInt(this.playing ? 1 : 0);
        // The File travels by Java serialization and may be null, as it is after the five-argument
        // constructor.
        parcel.writeSerializable(this.file);
    }
    
    public Track(final int id, final int index, final String name, final int duration, final boolean selected, final boolean playing, final File file) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.id = id;
        this.index = index;
        this.name = name;
        this.duration = duration;
        this.selected = selected;
        this.playing = playing;
        this.file = file;
    }
    
    public final int getDuration() {
        return this.duration;
    }
    
    public final File getFile() {
        return this.file;
    }
    
    public final int getIndex() {
        return this.index;
    }
    
    public final int getId() {
        return this.id;
    }
    
    public final String getName() {
        return this.name;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Equality looks only at id, and so does hashCode.
        if (o != null) {
            if (!(o instanceof Track)) {
                return false;
            }
            final Track track = (Track)o;
            if (track.id == this.id) {
                return true;
            }
        }
        return false;
    }
    
    public final boolean isPlaying() {
        return this.playing;
    }
    
    public final void setPlaying(final boolean playing) {
        this.playing = playing;
    }
    
    public final boolean isSelected() {
        return this.selected;
    }
    
    public Track(final int id, final String name, final int duration, final boolean selected, final boolean playing) {
        // Mask 64 (0x40) sets only the file bit, so file becomes null while the selected and
        // playing arguments pass through unchanged; index is fixed at -1.
        this(id, -1, name, duration, selected, playing, null, 64, null);
        Intrinsics.checkParameterIsNotNull(name, "name");
    }
    
    @Override
    public int hashCode() {
        // Only the id, as in equals, so equal tracks hash alike whatever their other fields.
        return this.id;
    }
    
    public Track(final int id, final String name, final int duration, final File file, final boolean selected, final boolean playing) {
        this(id, -1, name, duration, selected, playing, file);
        Intrinsics.checkParameterIsNotNull(name, "name");
        // These checks run after the delegated constructor, because this(...) must come first, and
        // that constructor has already checked name.
        Intrinsics.checkParameterIsNotNull(file, "file");
    }
    
    static {
        CREATOR = new TrackCreator();
    }
    
    // Default-argument constructors: each set bit in mask replaces the matching argument with its default
    public Track(final int id, final int index, final String name, final int duration, final boolean selected, final boolean playing, final File file, final int mask, final DefaultConstructorMarker marker) {
        // Bit 0x10 resets selected, 0x20 resets playing and 0x40 resets file; for example, mask
        // 0x30 makes both flags false but keeps the file.
        this(id, index, name, duration, (mask & 0x10) != 0x0 ? false : selected, (mask & 0x20) != 0x0 ? false : playing, (mask & 0x40) != 0x0 ? null : file);
    }
    
    public Track(final int id, final String name, final int duration, final boolean selected, final boolean playing, final int mask, final DefaultConstructorMarker marker) {
        // Here the bits follow this constructor's own parameters: 0x4 resets duration to -1, 0x8
        // resets selected and 0x10 resets playing, so mask 0x4 turns duration 200 into -1.
        this(id, name, (mask & 0x4) != 0x0 ? -1 : duration, (mask & 0x8) != 0x0 ? false : selected, (mask & 0x10) != 0x0 ? false : playing);
    }
    
    public Track(final int id, final String name, final int duration, final File file, final boolean selected, final boolean playing, final int mask, final DefaultConstructorMarker marker) {
        // Bit 0x4 resets duration, 0x10 resets selected and 0x20 resets playing; no bit is tested
        // for file, so the given file is always passed on.
        this(id, name, (mask & 0x4) != 0x0 ? -1 : duration, file, (mask & 0x10) != 0x0 ? false : selected, (mask & 0x20) != 0x0 ? false : playing);
    }
}
