/*
 * Tests the recording screen, RecordActivity, and its way back into the main screen under
 * Robolectric, with external storage mounted before each test. The recorded helper finds the
 * fragment's private output file by reflection and writes a few bytes into it. Tests can then
 * check whether save, cancel or leaving keeps or deletes that file. Two nested shadows, picked per
 * test with @Config, replace MediaRecorder with one that cannot prepare and one whose stop throws.
 * The first test makes a full round trip: start for result from the main screen, record, save,
 * return the result and play the new tile.
 */
package com.jaldatix.babysongs.ui.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gelitenight.waveview.library.WaveView;
import com.jaldatix.babysongs.R;
import com.jaldatix.babysongs.ViewIds;
import com.jaldatix.babysongs.model.Track;
import com.jaldatix.babysongs.service.MediaPlayerService;
import com.jaldatix.babysongs.ui.main.MainActivity;
import com.jaldatix.babysongs.widget.LockedSongView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A device whose recorder cannot prepare, and which, as a device does, starts only a prepared one. */
    @Implements(MediaRecorder.class)
    public static class UnpreparedRecorder {
        @Implementation
        protected void prepare() throws IOException {
            // Throwing IOException is how MediaRecorder.prepare reports failure, so the screen's
            // failure path is taken.
            throw new IOException("storage unavailable");
        }

        @Implementation
        protected void start() {
            // A start after a failed prepare throws here, so the test fails if the screen starts
            // such a recorder.
            throw new IllegalStateException("not prepared");
        }
    }

    /** A device's recorder that has had no audio yet, so stop() fails as a device's does. */
    @Implements(MediaRecorder.class)
    public static class SilentRecorder extends ShadowMediaRecorder {
        /**
         * Extending ShadowMediaRecorder keeps Robolectric's handling of every other method, so
         * only stop differs.
         */
        @Implementation
        protected void stop() {
            throw new RuntimeException("stop failed");
        }
    }

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Writes what a device's recorder would have written to the screen's output file. */
    private static File recorded(ActivityController<RecordActivity> screen) throws Exception {
        // outputFile is private to RecordFragment, so it is read by reflection from the fragment
        // the activity currently shows; renaming that field makes this throw NoSuchFieldException.
        Field output = RecordFragment.class.getDeclaredField("outputFile");
        output.setAccessible(true);
        File file = (File) output.get(screen.get().getCurrentFragment());
        // Opening the stream creates the file or truncates it, so afterwards it exists and holds
        // exactly these four bytes.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80});
        }
        return file;
    }

    /** Waits, in real time as the recorder's timer runs, for the text to change from the given one. */
    private static String nextText(TextView view, String from) throws InterruptedException {
        // Polls at most 50 times, 100 ms apart, so it gives up after about five seconds and
        // returns whatever is shown then, possibly still the old text; each pass idles the main
        // looper so the timer's posted updates are applied.
        for (int i = 0; i < 50 && view.getText().toString().equals(from); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getText().toString();
    }

    @Test
    public void savedRecordingBecomesANewTileThatPlays() throws Exception {
        // Granted up front, so the record button can go straight to the recording screen without a
        // permission request.
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.record).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The main screen must start the recording screen for a result with this request code; the
        // same intent is used later to hand the result back.
        assertEquals(222, started.requestCode);
        ActivityController<RecordActivity> screen = Robolectric.buildActivity(RecordActivity.class, started.intent).setup();

        // The wave starts two seconds in and rises; the timer counts the seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(((WaveView) screen.get().findViewById(ViewIds.wave)).getWaterLevelRatio() > 0f);
        TextView timer = screen.get().findViewById(ViewIds.txtTimer);
        // The timer must first leave the empty text, show two two-digit fields, then change to a
        // later value; with fixed-width text a later time also compares greater as a string, as
        // 00:02 does against 00:01.
        String shown = nextText(timer, "");
        assertTrue(shown.matches("\\d\\d:\\d\\d"));
        assertTrue(nextText(timer, shown).compareTo(shown) > 0);

        File file = recorded(screen);
        // Save finishes the screen with RESULT_OK, and the file is still there after the activity
        // is destroyed.
        screen.get().findViewById(ViewIds.btnSave).performClick();
        assertTrue(screen.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
        screen.pause().stop().destroy();
        assertTrue(file.exists());

        // Robolectric does not pass results between activities on its own, so the result is handed
        // to the main screen here, and idling lets the screen refresh its grid.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup grid = main.findViewById(ViewIds.gridView2);
        // Index 4 follows the four built-in songs, and the played track's file must be the very
        // file the recording screen wrote.
        LockedSongView tile = (LockedSongView) grid.getChildAt(4);
        assertEquals("Recording 1", tile.getText().getText().toString());
        tile.performClick();
        Intent play = shadowOf(main).getNextStartedService();
        assertEquals(file, ((Track) play.getParcelableExtra(MediaPlayerService.ExtraKey.TRACK.name())).getFile());
    }

    @Test
    public void cancelDeletesTheRecordingAndLeavingKeepsIt() throws Exception {
        ActivityController<RecordActivity> cancelled = Robolectric.buildActivity(RecordActivity.class).setup();
        File deleted = recorded(cancelled);
        // Cancel gives RESULT_CANCELED and deletes the file at once, before the activity is even
        // paused.
        cancelled.get().findViewById(ViewIds.btnCancel).performClick();
        assertTrue(cancelled.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled.get()).getResultCode());
        assertFalse(deleted.exists());
        cancelled.pause().stop().destroy();

        ActivityController<RecordActivity> left = Robolectric.buildActivity(RecordActivity.class).setup();
        File kept = recorded(left);
        // Leaving through pause and stop, with no button pressed, finishes the screen but keeps
        // the file, unlike cancel.
        left.pause().stop();
        assertTrue(left.get().isFinishing());
        assertTrue(kept.exists());
        left.destroy();
    }

    @Test
    @Config(shadows = UnpreparedRecorder.class)
    public void aRecorderThatCannotPrepareIsNotStarted() {
        // Setup and the save click must both get past the failed prepare without calling start,
        // which would throw; the screen still ends up finishing.
        ActivityController<RecordActivity> screen = Robolectric.buildActivity(RecordActivity.class).setup();
        screen.get().findViewById(ViewIds.btnSave).performClick();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    @Test
    @Config(shadows = SilentRecorder.class)
    public void leavingBeforeAnyAudioDropsTheBrokenFile() throws Exception {
        ActivityController<RecordActivity> left = Robolectric.buildActivity(RecordActivity.class).setup();
        File broken = recorded(left);
        // Here stop throws, and leaving then deletes the file rather than keeping it as in the
        // test above.
        left.pause().stop();
        assertTrue(left.get().isFinishing());
        assertFalse(broken.exists());
        left.destroy();
    }
}
