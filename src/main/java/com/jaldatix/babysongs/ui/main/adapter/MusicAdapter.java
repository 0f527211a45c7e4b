/*
 * Adapts a list of Track objects into LockedSongView buttons for an AdapterView. Each row shows
 * the track name, gets a lock icon when its view type is 1, and uses a highlighted background
 * while the track is playing. Taps and long presses go back to the two Function1 callbacks with
 * the Track at that row, so the owner reacts to input and the adapter only renders.
 */
package com.jaldatix.babysongs.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jaldatix.babysongs.R;
import com.jaldatix.babysongs.config.Flavor;
import com.jaldatix.babysongs.model.Track;
import com.jaldatix.babysongs.widget.LockedSongView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import d.n.d.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Used for generating simple button list to display and control access of music
 */
public final class MusicAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Read both at bind time and at click time. The listeners look up the row by position when
     * fired, so they act on whatever Track is at that index then.
     */
    private List<Track> musics;
    private final Function1<Track, Unit> onItemClick;
    private final Function1<Track, Unit> onItemLongClick;

    /**
     * All four arguments are null-checked, so a null throws before any field is set. The casts
     * narrow the wildcard callback types so invoke can take a Track directly.
     */
    public MusicAdapter(final Context context,
                        List<Track> musics,
                        final Function1<? super Track, Unit> onItemClick,
                        final Function1<? super Track, Unit> onItemLongClick) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(musics, "musics");
        Intrinsics.checkParameterIsNotNull(onItemClick, "onItemClick");
        Intrinsics.checkParameterIsNotNull(onItemLongClick, "onItemLongClick");
        this.context = context;
        this.musics = musics;
        this.onItemClick = (Function1<Track, Unit>) onItemClick;
        this.onItemLongClick = (Function1<Track, Unit>) onItemLongClick;
    }

    // Default-argument constructor: bit 8 of the mask replaces the long-click listener with a no-op
    public MusicAdapter(Context context, List musics, Function1 onItemClick, Function1 onItemLongClick, int mask, DefaultConstructorMarker marker) {
        this(context, musics, onItemClick, (mask & 8) != 0 ? NoOpItemListener.INSTANCE : onItemLongClick);
    }

    @Override
    public int getCount() {
        return musics.size();
    }

    @Override
    public Track getItem(int i) {
        return musics.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids come from Track.getId(), not from the position, so two equal tracks in the list
        // give equal ids.
        return musics.get(i).getId();
    }

    @Override
    public int getViewTypeCount() {
        // Must match the values getItemViewType returns (0 and 1), since the list keeps one
        // recycle pool per type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 (locked) applies only when the track is selected and a Flavor for
        // "premiumGooglePlay" reports freemium. For example, a selected track where isFreemium()
        // is false gets type 0 and no lock icon.
        return this.musics.get(position).isSelected() && new Flavor("premiumGooglePlay").isFreemium() ? 1 : 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        final LockedSongView lockedSongView;

        // A new view gets its lock icon once; views are recycled only within their own view type,
        // so a recycled view already has the lock state of its new row.
        if (view == null) {
            lockedSongView = new LockedSongView(this.context, null);
            if (getItemViewType(position) == 1) {
                lockedSongView.addLockIcon();
            }
        } else {
            lockedSongView = (LockedSongView) view;
        }

        // Text, color and listeners are set on every call, so a recycled view shows and acts on
        // the row it is now used for.
        lockedSongView.setText(this.musics.get(position).getName());
        lockedSongView.setTextColor(musics.get(position).getDuration());
        lockedSongView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MusicAdapter.this.onItemClick.invoke(MusicAdapter.this.musics.get(position));
            }
        });

        lockedSongView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View it) {
                MusicAdapter.this.onItemLongClick.invoke(MusicAdapter.this.musics.get(position));
                // Returning false leaves the long press unconsumed, so Android also runs the click
                // listener when the press is released, and onItemClick follows onItemLongClick.
                return false;
            }
        });

        // The background is chosen on every bind, so a recycled view from a playing row does not
        // keep the active look.
        if (musics.get(position).isPlaying()) {
            lockedSongView.setBackgroundResource(R.drawable.active_music_button_background);
        } else {
            lockedSongView.setBackgroundResource(R.drawable.music_button_background);
        }

        return lockedSongView;
    }

    /**
     * Default long-click handler that does nothing.
     */
    static final class NoOpItemListener extends Lambda<Unit> implements Function1<Track, Unit> {
        /**
         * One shared instance is the default for every adapter built without a long-click
         * callback.
         */
        public static final NoOpItemListener INSTANCE;

        @Override
        public final Unit invoke(Track it) {
            ignore(it);
            return Unit.INSTANCE;
        }

        public final void ignore(Track it) {
            // Even though it does nothing else, this still rejects a null Track with an exception.
            Intrinsics.checkParameterIsNotNull(it, "it");
        }

        static {
            INSTANCE = new NoOpItemListener();
        }

        NoOpItemListener() {
            // Arity 1 tells the Lambda base that this function takes one argument.
            super(1);
        }
    }
}
