/*
 * Shows the songs as a grid above the player's controls, sends each tap to MediaPlayerService as a
 * start intent, and redraws from the STATUS broadcasts the service sends back. showTracks rebuilds
 * the track list, the SongList and a new adapter each time it runs, at setup and again after a
 * recording is saved. The play, seek and song controls do not update the screen themselves. They
 * start the service, and showStatus, whose receiver is registered only between onStart and onStop,
 * updates the tiles, the play button, the seek bar and the status text. Views come from
 * findCachedView, which keeps each lookup by id until clearViewCache empties the cache.
 */
package com.jaldatix.babysongs.ui.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jaldatix.babysongs.R;
import com.jaldatix.babysongs.ViewIds;
import com.jaldatix.babysongs.base.BaseFragment;
import com.jaldatix.babysongs.config.AudioCache;
import com.jaldatix.babysongs.config.DurationFormatter;
import com.jaldatix.babysongs.config.Flavor;
import com.jaldatix.babysongs.config.IntentLauncher;
import com.jaldatix.babysongs.model.Track;
import com.jaldatix.babysongs.service.MediaPlayerService;
import com.jaldatix.babysongs.ui.dialog.FeedbackDialogFragment;
import com.jaldatix.babysongs.ui.main.adapter.MusicAdapter;
import com.jaldatix.babysongs.ui.upgrade.UpgradeActivity;
import com.jaldatix.babysongs.widget.ExpandableGridView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The grid of songs, built-in ones first and then the recordings, above the player's controls.
 */
public final class MainFragment extends BaseFragment {
    /**
     * The list the adapter shows; showTracks clears and refills it in place.
     */
    private final List<Track> tracks = new ArrayList<>();
    /**
     * Rebuilt from tracks in showTracks; showStatus passes it the track from each broadcast.
     */
    private SongList songList;
    private MusicAdapter adapter;
    /**
     * Raw map from view id to view, filled lazily by findCachedView.
     */
    private HashMap viewCache;

    private final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the main thread, because LocalBroadcastManager delivers through the main
            // looper.
            MainFragment.this.showStatus(intent);
        }
    };

    @Override
    protected void setupViews() {
        // Builds the adapter that showStatus later notifies, so status broadcasts that arrive
        // afterwards find it set.
        this.showTracks();
        this.findCachedView(ViewIds.playToggle).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // TOGGLE carries no track: the service pauses or resumes whatever player it holds,
                // and does nothing if it holds none.
                MainFragment.this.startPlayer(MainFragment.this.playerIntent(MediaPlayerService.Command.TOGGLE));
            }
        });
        ((SeekBar) this.findCachedView(ViewIds.seekBar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only a move by the user seeks; the status updates move it too.
                if (fromUser) {
                    Intent intent = MainFragment.this.playerIntent(MediaPlayerService.Command.SEEK);
                    // The progress is in the same milliseconds the bar's max was set to from the
                    // player's duration, so it passes straight through as the seek position.
                    intent.putExtra(MediaPlayerService.ExtraKey.SEEK_POSITION.name(), progress);
                    MainFragment.this.startPlayer(intent);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.findCachedView(ViewIds.timer).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The cast requires the fragment to sit in a MainActivity.
                SleepTimerMenu.showSleepTimerMenu((MainActivity) MainFragment.this.getActivity());
            }
        });
        this.findCachedView(ViewIds.settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                new FeedbackDialogFragment().show(MainFragment.this.getFragmentManager(), "feedback");
            }
        });
        this.findCachedView(ViewIds.airplane).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                new IntentLauncher().openAirplaneModeSettings(MainFragment.this.getActivity());
            }
        });
        this.findCachedView(R.id.record).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Activity activity = MainFragment.this.getActivity();
                // The same activity is used both to build the helper and to make the request.
                new RecordPermissionHelper(activity).requestRecordAccess(activity);
            }
        });
    }

    /**
     * Loads the built-in songs and the recordings into a new adapter on the grid.
     */
    private void showTracks() {
        // Cleared first, so a second call after a new recording does not add the songs twice.
        this.tracks.clear();
        // The duration slot of a built-in song carries its tile's text colour.
        this.tracks.add(new Track(R.raw.twinkle_twinkle, this.getString(R.string.song_twinkle_twinkle), R.color.songBlue, false, false));
        this.tracks.add(new Track(R.raw.lullaby, this.getString(R.string.song_lullaby), R.color.songPink, false, false));
        this.tracks.add(new Track(R.raw.rock_a_bye_baby, this.getString(R.string.song_rock_a_bye_baby), R.color.songGreen, false, false));
        this.tracks.add(new Track(R.raw.hush_little_baby, this.getString(R.string.song_hush_little_baby), R.color.songPurple, false, false));
        // listCachedFiles returns null when there is no cache directory, and the grid then shows
        // only the four built-in songs.
        File[] recordings = new AudioCache(this.getContext()).listCachedFiles();
        if (recordings != null) {
            // Named in the order they were made; their file names are their times.
            Arrays.sort(recordings);
            for (int i = 0; i < recordings.length; i++) {
                // Recordings are numbered from 1 in sorted order, and that number is also the
                // track's id. For example, the second file after sorting gets id 2 and the name
                // built from 2.
                this.tracks.add(new Track(i + 1, this.getString(R.string.recording_name, i + 1), R.color.recordingText, recordings[i], false, false));
            }
        }
        this.songList = new SongList();
        this.songList.addAll(this.tracks);
        // TrackClickListener sends each tile tap on to onTrackClick.
        this.adapter = new MusicAdapter(this.getContext(), this.tracks, new TrackClickListener(), null, 8, null);
        ((ExpandableGridView) this.findCachedView(ViewIds.gridView2)).setAdapter(this.adapter);
    }

    private void onTrackClick(Track track) {
        // A locked song, by the adapter's own rule, opens the upgrade screen instead.
        if (track.isSelected() && new Flavor("premiumGooglePlay").isFreemium()) {
            UpgradeActivity.Companion.start(this.getActivity());
        } else {
            Intent intent = this.playerIntent(MediaPlayerService.Command.PLAY);
            // The service reads the track back with getParcelableExtra under this same key.
            intent.putExtra(MediaPlayerService.ExtraKey.TRACK.name(), track);
            this.startPlayer(intent);
        }
    }

    private Intent playerIntent(MediaPlayerService.Command command) {
        Intent intent = new Intent(this.getActivity(), MediaPlayerService.class);
        intent.putExtra(MediaPlayerService.ExtraKey.ACTION.name(), command);
        return intent;
    }

    private void startPlayer(Intent intent) {
        // Every command goes through startService, because the service returns no binder and takes
        // intents as its only input.
        this.getActivity().startService(intent);
    }

    private void showStatus(Intent status) {
        // Null before any song has played, which leaves the status text empty.
        Track track = status.getParcelableExtra(MediaPlayerService.ExtraKey.TRACK.name());
        int position = status.getIntExtra(MediaPlayerService.ExtraKey.POSITION.name(), 0);
        int duration = status.getIntExtra(MediaPlayerService.ExtraKey.DURATION.name(), 0);
        // Runs on every broadcast, about once a second while playing, so the whole grid is redrawn
        // on each tick.
        this.songList.updateAll(track);
        this.adapter.notifyDataSetChanged();
        boolean playing = status.getBooleanExtra(MediaPlayerService.ExtraKey.PLAYING.name(), false);
        ((Button) this.findCachedView(ViewIds.playToggle)).setText(playing ? R.string.pause : R.string.play);
        SeekBar seekBar = (SeekBar) this.findCachedView(ViewIds.seekBar);
        // The max is set before the progress, because SeekBar clamps progress to the current max.
        // For example, position 90000 set against an earlier duration of 60000 would stick at
        // 60000.
        seekBar.setMax(duration);
        seekBar.setProgress(position);
        DurationFormatter formatter = new DurationFormatter();
        ((TextView) this.findCachedView(ViewIds.txtStatus)).setText(track == null ? ""
                : this.getString(R.string.status, track.getName(), formatter.formatDuration((long) position), formatter.formatDuration((long) duration)));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while the fragment is started, so a stopped fragment misses broadcasts
        // and shows nothing new until the next one after onStart.
        LocalBroadcastManager.getInstance(this.getContext()).registerReceiver(this.statusReceiver, new IntentFilter(MediaPlayerService.STATUS));
    }

    @Override
    public void onStop() {
        // Pairs with the registration in onStart, for the same receiver instance.
        LocalBroadcastManager.getInstance(this.getContext()).unregisterReceiver(this.statusReceiver);
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A saved recording (RecordActivity's request 222) becomes a new tile.
        if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            this.showTracks();
        }
    }

    // Clears the cached views.
    @Override
    public void clearViewCache() {
        // Only the entries are removed and the map stays allocated, so the next lookups read fresh
        // views.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.main_fragment;
    }

    // Looks a view up once and keeps it by id; null while the fragment has no view.
    public View findCachedView(int id) {
        // The map is created on first use rather than at construction.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            // Returns null without caching anything, so a lookup made before the view exists is
            // tried again on the next call.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            // An id that is not found caches null, and because null counts as absent, the lookup
            // runs again next time.
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * A one-argument function object that the adapter calls with the tapped track; super(1) gives
     * the Lambda its arity.
     */
    final class TrackClickListener extends Lambda<Unit> implements Function1<Track, Unit> {
        TrackClickListener() {
            super(1);
        }

        @Override
        public final Unit invoke(Track track) {
            MainFragment.this.onTrackClick(track);
            // The function's return type is Unit, so it returns the Unit singleton.
            return Unit.INSTANCE;
        }
    }
}
