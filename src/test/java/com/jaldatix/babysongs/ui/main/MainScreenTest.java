/*
 * Drives the main screen under Robolectric: it builds MainActivity with two files in the external
 * cache, clicks its views, and checks the intents it sends and the text and backgrounds it shows.
 * Intents for MediaPlayerService are only queued, not delivered, so tests that need the player
 * pass them on with runService. runService also moves the main looper's clock forward, so the
 * service's work and the screen's updates get to run. Each test gets its own service controller
 * and media info provider, set up before the activity is built.
 */
package com.jaldatix.babysongs.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jaldatix.babysongs.R;
import com.jaldatix.babysongs.ViewIds;
import com.jaldatix.babysongs.model.Track;
import com.jaldatix.babysongs.service.MediaPlayerService;
import com.jaldatix.babysongs.service.MediaPlayerService.Command;
import com.jaldatix.babysongs.service.MediaPlayerService.ExtraKey;
import com.jaldatix.babysongs.widget.LockedSongView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity activity;
    private ViewGroup grid;
    /**
     * Built and created once per test instance, so every runService call in a test reaches this
     * same service object, and its player state carries over between calls.
     */
    private final ServiceController<MediaPlayerService> service = Robolectric.buildService(MediaPlayerService.class).create();

    @Before
    public void openMainScreen() throws Exception {
        // Every song opens in the host's media player and lasts 50 minutes.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3000000, 0));
        // Of these two files only the .aac one is expected to become a tile, Recording 1;
        // createNewFile returns false when a file already exists, so each assertTrue also fails if
        // the cache was not empty.
        File recordings = org.robolectric.RuntimeEnvironment.getApplication().getExternalCacheDir();
        assertTrue(new File(recordings, "1700000000.aac").createNewFile());
        assertTrue(new File(recordings, "notes.txt").createNewFile());
        // setup() runs create, start, postCreate, resume and visible, so the views are attached
        // and shown before any test reads them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = activity.findViewById(ViewIds.gridView2);
    }

    /** Hands the intent the screen sent to the service, as Android would, and lets time pass. */
    private void runService(Duration time) {
        // getNextStartedService removes the intent from the shadow's queue, so each call hands on
        // the oldest intent not yet delivered; tests that only look at an intent first use
        // peekNextStartedService, which leaves it queued for this call.
        Intent intent = shadowOf(activity).getNextStartedService();
        // startCommand passes flags 0 and start id 1 to the service's onStartCommand.
        service.withIntent(intent).startCommand(0, 1);
        // idleFor advances the main looper's clock by the given time and runs every task due by
        // then, which is what moves the player's position and the sleep timer on.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose text equals the given text
     * exactly, not just the first; any other view that is not a ViewGroup is skipped.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void showsBuiltInSongsThenOneTilePerRecording() {
        // Four built-in songs come first in this order, then one tile for the .aac file made in
        // openMainScreen; notes.txt gets no tile, so five tiles in all.
        String[] names = {"Twinkle Twinkle", "Lullaby", "Rock-a-bye Baby", "Hush Little Baby", "Recording 1"};
        assertEquals(names.length, grid.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((LockedSongView) grid.getChildAt(i)).getText().getText().toString());
        }
    }

    @Test
    public void aRecycledTileShowsAndPlaysItsNewSong() {
        // The view made for position 0 is passed back as convertView for position 2, as a GridView
        // does when it reuses a tile; both the label and the track sent on click must then be
        // those of position 2.
        View recycled = ((GridView) grid).getAdapter().getView(0, null, grid);
        LockedSongView tile = (LockedSongView) ((GridView) grid).getAdapter().getView(2, recycled, grid);
        assertEquals("Rock-a-bye Baby", tile.getText().getText().toString());
        tile.performClick();
        assertEquals("Rock-a-bye Baby", ((Track) shadowOf(activity).getNextStartedService().getParcelableExtra(ExtraKey.TRACK.name())).getName());
    }

    @Test
    public void aRecreatedScreenHoldsOneFragment() {
        // recreate() destroys the activity and builds a new one from its saved state; the count of
        // one means the restored fragment must not be joined by a newly added one.
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(1, recreated.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void tappingATilePlaysItAndTheControlsFollowThePlayer() {
        grid.getChildAt(1).performClick();
        // Peeking leaves the play intent queued, so runService below still delivers it.
        Intent play = shadowOf(activity).peekNextStartedService();
        assertEquals(Command.PLAY, play.getSerializableExtra(ExtraKey.ACTION.name()));
        assertEquals("Lullaby", ((Track) play.getParcelableExtra(ExtraKey.TRACK.name())).getName());
        // After 5 seconds the status reads 00:05 of 50:00, the 3000000 ms from the media info
        // provider, and the seek bar counts in milliseconds, giving a max of 3000000 and a
        // progress of 5000.
        runService(Duration.ofSeconds(5));
        // Only the tapped tile, index 1, gets the active background; index 0 shows the other tiles
        // keep the plain one.
        assertEquals(R.drawable.active_music_button_background, shadowOf(grid.getChildAt(1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.music_button_background, shadowOf(grid.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals("Pause", text(ViewIds.playToggle));
        assertEquals("Lullaby: 00:05 / 50:00", text(ViewIds.txtStatus));
        SeekBar seekBar = activity.findViewById(ViewIds.seekBar);
        assertEquals(3000000, seekBar.getMax());
        assertEquals(5000, seekBar.getProgress());

        activity.findViewById(ViewIds.playToggle).performClick();
        // While paused the position does not move, so 5 more seconds still leave 00:05 and the
        // toggle offers Play.
        runService(Duration.ofSeconds(5));
        assertEquals("Play", text(ViewIds.playToggle));
        assertEquals("Lullaby: 00:05 / 50:00", text(ViewIds.txtStatus));

        // The user drags the bar to one minute.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 60000, true);
        // The drag with fromUser true sends a seek intent; the player is still paused, so after
        // one more second the status shows exactly 01:00, not 01:01.
        runService(Duration.ofSeconds(1));
        assertEquals("Lullaby: 01:00 / 50:00", text(ViewIds.txtStatus));
        assertEquals(60000, seekBar.getProgress());
    }

    @Test
    public void sleepTimerStopsThePlayerAndForeverCancelsIt() {
        grid.getChildAt(0).performClick();
        // The play intent is delivered with no time passing, so the song is playing before the
        // timer is set.
        runService(Duration.ZERO);
        activity.findViewById(ViewIds.timer).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The decor view holds the sheet's whole layout, and choosing an option also dismisses the
        // sheet.
        clickText(sheet.getWindow().getDecorView(), "5 minutes");
        assertFalse(sheet.isShowing());
        Intent timer = shadowOf(activity).peekNextStartedService();
        assertEquals(Command.SET_SLEEP_TIMER, timer.getSerializableExtra(ExtraKey.ACTION.name()));
        // Five minutes is 5 × 60 × 1000 = 300000 ms, sent as a long; -1 is only the default for a
        // missing extra.
        assertEquals(300000L, timer.getLongExtra(ExtraKey.SLEEP_TIMER_MILLIS.name(), -1));
        // Four of the five minutes pass, so the player is still running and the toggle still
        // offers Pause.
        runService(Duration.ofMinutes(4));
        assertEquals("Pause", text(ViewIds.playToggle));

        activity.findViewById(ViewIds.timer).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Forever");
        // Ten more minutes go well past the point where the first five-minute timer was due, yet
        // the player still plays, so Forever has cancelled that timer.
        runService(Duration.ofMinutes(10));
        assertEquals("Pause", text(ViewIds.playToggle));

        activity.findViewById(ViewIds.timer).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "5 minutes");
        // A new five-minute timer counts from its own delivery, so after exactly five minutes the
        // player has stopped, the toggle offers Play and the service has called stopSelf.
        runService(Duration.ofMinutes(5));
        assertEquals("Play", text(ViewIds.playToggle));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void feedbackDialogSendsAnEmailAndCloses() {
        activity.findViewById(ViewIds.settings).performClick();
        // Idling runs any work the click posted, so the dialog is in place before the latest one
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.sendReview).getVisibility());
        dialog.findViewById(R.id.sendEmail).performClick();
        // The email intent sits inside a chooser, so its subject is read from the chooser's
        // EXTRA_INTENT, not from the started intent itself.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Baby Songs feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
        dialog.findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void airplaneOpensItsSettingsOrSaysNothingWasFound() {
        activity.findViewById(ViewIds.airplane).performClick();
        // With no activity registered for the airplane-mode settings action, the click only shows
        // this toast and queues no activity intent.
        assertEquals("Nothing found to run this action", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "Settings";
        // Registering a ResolveInfo for that action lets the package manager resolve it, after
        // which the same click starts the settings intent.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent("android.settings.AIRPLANE_MODE_SETTINGS"), settings);
        activity.findViewById(ViewIds.airplane).performClick();
        assertEquals("android.settings.AIRPLANE_MODE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }
}
