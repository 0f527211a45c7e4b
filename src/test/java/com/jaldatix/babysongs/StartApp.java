package com.jaldatix.babysongs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldatix.babysongs.service.MediaPlayerService;
import com.jaldatix.babysongs.ui.main.MainActivity;
import com.jaldatix.babysongs.widget.LockedSongView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;

/**
 * The app's start command, with Robolectric as its host: opens the main screen, taps the first
 * song, prints what the screen shows and saves it as target/main-screen.png. Not a test; run it
 * with {@code mvn -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The host's part: mounted storage, and a media player that can open every song for 3 minutes.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Every source opens as 180000 ms, that is 3:00, with a 0 ms preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        // setup runs create, start and resume, so the fragment's views exist before the tap.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup grid = activity.findViewById(ViewIds.gridView2);
        // The first tile is the first built-in song.
        grid.getChildAt(0).performClick();
        // The host starts the service with the intent that the tap sent.
        Intent played = shadowOf(activity).getNextStartedService();
        // Flags 0 and startId 1 stand for a first, plain start.
        Robolectric.buildService(MediaPlayerService.class, played).create().startCommand(0, 1);
        // Advances the main looper by 5 seconds, running the status broadcast and the
        // once-a-second ticks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));

        System.out.println("Main screen:");
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Assumes every tile in the grid is a LockedSongView.
            System.out.println("  tile: " + ((LockedSongView) grid.getChildAt(i)).getText().getText());
        }
        for (int id : new int[] {ViewIds.playToggle, ViewIds.timer, ViewIds.settings, ViewIds.airplane, R.id.record}) {
            System.out.println("  button: " + ((TextView) activity.findViewById(id)).getText());
        }
        System.out.println("  status: " + ((TextView) activity.findViewById(ViewIds.txtStatus)).getText());

        View screen = activity.getWindow().getDecorView();
        // Uses the laid-out window's size; createBitmap throws if either side is 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path, so the file goes under target in the working directory.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }
}
