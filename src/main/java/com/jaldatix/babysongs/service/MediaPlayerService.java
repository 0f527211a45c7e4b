/*
 * Plays one track at a time in a started service driven by intents whose ACTION extra holds a
 * Command, and answers each command with a local STATUS broadcast carrying the track, whether it
 * plays, the position and the duration. onStartCommand dispatches the command and then calls
 * sendStatus. sendStatus reposts itself every second while the player plays, so the ticker stops
 * by itself once playback pauses or ends. The shared state is the handler, the player and the
 * current track. play and the sleep timer both release the old player first, and the completion
 * and seek callbacks push an extra status so the screen need not wait for the next tick.
 */
package com.jaldatix.babysongs.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.jaldatix.babysongs.model.Track;

/**
 * Plays one track at a time and reports what it plays to the screen with a local broadcast of
 * {@link #STATUS}: on every command, once a second while playing, and at the song's end.
 */
public final class MediaPlayerService extends Service {

    public static final String STATUS = "com.jaldatix.babysongs.service.STATUS";

    public enum ExtraKey { ACTION, TRACK, SEEK_POSITION, SLEEP_TIMER_MILLIS, PLAYING, POSITION, DURATION }

    public enum Command { PLAY, TOGGLE, SEEK, SET_SLEEP_TIMER }

    /**
     * Built with the looper of the thread that creates the service, so the ticker and the sleep
     * timer run on that thread.
     */
    private final Handler handler = new Handler();
    private MediaPlayer player;
    /**
     * Kept after release, so status broadcasts still name the last track when the player is gone,
     * for example after the sleep timer has fired.
     */
    private Track track;

    private final Runnable statusTicker = new Runnable() {
        @Override
        public void run() {
            sendStatus();
        }
    };

    /**
     * Fires once, after the delay set by SET_SLEEP_TIMER. It frees the player, reports a stopped
     * status (playing false, position and duration 0) and stops the service.
     */
    private final Runnable sleepTimer = new Runnable() {
        @Override
        public void run() {
            release();
            sendStatus();
            stopSelf();
        }
    };

    /** Reports the status at the song's end and once a seek has landed. */
    private final class StatusOnEvent implements MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            sendStatus();
        }

        @Override
        public void onSeekComplete(MediaPlayer mediaPlayer) {
            sendStatus();
        }
    }

    private final StatusOnEvent statusOnEvent = new StatusOnEvent();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Command command = (Command) intent.getSerializableExtra(ExtraKey.ACTION.name());
        switch (command) {
            case PLAY:
                play((Track) intent.getParcelableExtra(ExtraKey.TRACK.name()));
                break;
            case TOGGLE:
                toggle();
                break;
            case SEEK:
                // A seek before any PLAY, or after the sleep timer freed the player, is ignored. A
                // seek that lands reports the new position through onSeekComplete.
                if (player != null) {
                    player.seekTo(intent.getIntExtra(ExtraKey.SEEK_POSITION.name(), 0));
                }
                break;
            case SET_SLEEP_TIMER:
                // A positive time stops playback after that long; 0 leaves no timer.
                handler.removeCallbacks(sleepTimer);
                long millis = intent.getLongExtra(ExtraKey.SLEEP_TIMER_MILLIS.name(), 0L);
                if (millis > 0) {
                    handler.postDelayed(sleepTimer, millis);
                }
                break;
        }
        // Every command answers with a status, even one that changed nothing, and that status
        // restarts the once-a-second ticker if playback is running.
        sendStatus();
        // Not sticky: if the system kills the process, the service is not recreated with a null
        // intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Drops any pending sleep timer before freeing the player, so the timer does not fire on a
        // destroyed service.
        handler.removeCallbacks(sleepTimer);
        release();
        super.onDestroy();
    }

    private void play(Track next) {
        release();
        // The track is set before the player is created, so if MediaPlayer.create returns null the
        // status still names it, with playing false and position 0.
        track = next;
        // A built-in song's id is its raw resource; a recording plays from its file.
        player = next.getFile() != null
                ? MediaPlayer.create(this, Uri.fromFile(next.getFile()))
                : MediaPlayer.create(this, next.getId());
        // MediaPlayer.create returns null when the source cannot be opened; in that case no
        // listener is set and nothing plays.
        if (player != null) {
            player.setOnCompletionListener(statusOnEvent);
            player.setOnSeekCompleteListener(statusOnEvent);
            player.start();
        }
    }

    private void toggle() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void sendStatus() {
        // Removing any pending tick first keeps a single ticker. Without this, each command sent
        // while playing would start another once-a-second chain.
        handler.removeCallbacks(statusTicker);
        boolean playing = player != null && player.isPlaying();
        Intent status = new Intent(STATUS);
        status.putExtra(ExtraKey.TRACK.name(), track);
        status.putExtra(ExtraKey.PLAYING.name(), playing);
        // Position and duration are in milliseconds, as MediaPlayer reports them, and both are 0
        // when no player exists.
        status.putExtra(ExtraKey.POSITION.name(), player != null ? player.getCurrentPosition() : 0);
        status.putExtra(ExtraKey.DURATION.name(), player != null ? player.getDuration() : 0);
        LocalBroadcastManager.getInstance(this).sendBroadcast(status);
        if (playing) {
            handler.postDelayed(statusTicker, 1000L);
        }
    }
}
