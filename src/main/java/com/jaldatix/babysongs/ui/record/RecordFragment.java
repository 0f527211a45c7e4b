/*
 * Records microphone audio into a fresh cache file while showing an elapsed-time label and an
 * animated wave. Recording starts in onStart, and a one-second Timer updates the label and
 * finishes automatically at five minutes. Save sets RESULT_OK and finishes; cancel deletes the
 * file, then finishes. On these and any other exit, onStop stops and releases the recorder and
 * closes the activity. The wave animation starts two seconds after each resume and ends on pause,
 * and views are looked up through a cache that is cleared when the view is destroyed.
 */
package com.jaldatix.babysongs.ui.record;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaldatix.babysongs.R;
import com.jaldatix.babysongs.ViewIds;
import com.jaldatix.babysongs.base.BaseFragment;
import com.jaldatix.babysongs.config.AudioCache;
import com.gelitenight.waveview.library.WaveView;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public final class RecordFragment extends BaseFragment {
    private MediaRecorder recorder;
    private File outputFile;
    /**
     * There is one Timer for the fragment's lifetime. Once stopRecording cancels it, it accepts no
     * new tasks; because onStop finishes the activity, onStart does not schedule on it again.
     */
    private final Timer timer = new Timer();
    /**
     * The timer thread counts this up by one per tick, starting at 0; it is never reset.
     */
    private long elapsedSeconds;
    private WaveHelper waveHelper;
    private HashMap viewCache;

    /**
     * Takes milliseconds. For example, 125000 gives minutes 2 and seconds 5, so "02:05". Minutes
     * wrap at 60, and a null argument throws.
     */
    private final String formatTime(Long t) {
        if(t == null) { Intrinsics.throwNpe(); }
        long seconds = (t / 1000) % 60;
        long minutes = (t / 60000) % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Sets the result before finishing so the caller sees it.
     */
    private final void finishRecording() {
        Activity activity = this.getActivity();
        if(activity != null) {
            activity.setResult(Activity.RESULT_OK);
        }

        activity = this.getActivity();
        if(activity != null) {
            // The recorder is not stopped here: finishing leads to onStop, which stops it and
            // keeps the file.
            activity.finish();
        }
    }

    private final void startRecording() {
        Context context = this.getContext();
        if(context == null) { Intrinsics.throwNpe(); }

        // Each call makes a new cache file and a new recorder, replacing any earlier references.
        this.outputFile = new AudioCache(context).newCacheFile();
        this.recorder = new MediaRecorder();
        MediaRecorder mediaRecorder = this.recorder;
        if(mediaRecorder != null) {
            // MediaRecorder needs this order: source, then output format, then output file and
            // encoder, then prepare and start. Calling out of order throws IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }

        mediaRecorder = this.recorder;
        if(mediaRecorder != null) {
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        }

        mediaRecorder = this.recorder;
        if(mediaRecorder != null) {
            File file = this.outputFile;
            mediaRecorder.setOutputFile(file != null?file.getAbsolutePath():null);
        }

        mediaRecorder = this.recorder;
        if(mediaRecorder != null) {
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }

        try {
            MediaRecorder preparedRecorder = this.recorder;
            if(preparedRecorder != null) {
                preparedRecorder.prepare();
            }
        } catch (IOException exception) {
            // A recorder that failed to prepare cannot start: it is released and dropped, so
            // start() and stop() below are skipped.
            Timber.e(exception, "prepare() failed");
            this.recorder.release();
            this.recorder = null;
        }

        mediaRecorder = this.recorder;
        if(mediaRecorder != null) {
            mediaRecorder.start();
        }

        // Runs on the Timer's background thread, first at once and then every 1000 ms.
        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Recording is saved automatically after five minutes
                if(RecordFragment.this.elapsedSeconds == (long)20 * (long)15) {
                    RecordFragment.this.finishRecording();
                }

                Activity activity = RecordFragment.this.getActivity();
                if(activity != null) {
                    // TextViews may only be changed on the UI thread, so the label update is
                    // posted there.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            TextView timerView = (TextView)RecordFragment.this.findViewCached(ViewIds.txtTimer);
                            Intrinsics.checkExpressionValueIsNotNull(timerView, "txtTimer");
                            timerView.setText(RecordFragment.this.formatTime(Long.valueOf(RecordFragment.this.elapsedSeconds * 1000)));
                        }
                    });
                }

                ++RecordFragment.this.elapsedSeconds;
            }
        }, 0L, 1000L);
    }

    private final void stopRecording(boolean delete) {
        // Cancelling first stops further ticks, so the five-minute check cannot call
        // finishRecording after the recorder is gone.
        this.timer.cancel();
        MediaRecorder mediaRecorder = this.recorder;
        if(mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException exception) {
                // stop() fails when no audio has been captured yet; the output file is then not
                // a valid recording, so it is deleted as on cancel.
                delete = true;
            }
        }

        mediaRecorder = this.recorder;
        if(mediaRecorder != null) {
            mediaRecorder.release();
        }

        // Nulling the field makes a second call skip stop and release. For example, cancel calls
        // stopRecording(true), then finish triggers onStop, whose call only cancels the timer
        // again and deletes nothing.
        this.recorder = null;
        // The cancel path and a failed stop delete the file; otherwise finishing or leaving keeps it.
        if(delete) {
            File file = this.outputFile;
            if(file != null) {
                file.delete();
            }
        }

    }

    // Default-argument form: bit 1 of the mask means the recording is kept
    static void stopRecordingWithDefaults(RecordFragment fragment, boolean delete, int mask, Object marker) {
        if((mask & 1) != 0) {
            delete = false;
        }

        fragment.stopRecording(delete);
    }

    @Override
    public void onPause() {
        WaveHelper helper = this.waveHelper;
        if(helper == null) {
            // Throws if setupViews has not yet created the helper.
            Intrinsics.throwUninitializedPropertyAccessException("waveHelper");
        }

        helper.stopAnimation();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        (new Handler()).postDelayed((new Runnable() {
            @Override
            public final void run() {
                RecordFragment.requireWaveHelper(RecordFragment.this).startAnimation();
            }
        }), 2000L);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.startRecording();
    }

    @Override
    public void onStop() {
        // Every exit passes here: save and cancel through finish, plus leaving the screen, and the
        // file is kept. The activity is then finished unless it is already finishing, so a
        // backgrounded screen is closed rather than left with a stopped recorder.
        stopRecordingWithDefaults(this, false, 1, null);
        super.onStop();
        if(this.getActivity() != null) {
            Activity activity = this.getActivity();
            if(activity == null) { Intrinsics.throwNpe(); }

            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            if(!activity.isFinishing()) {
                activity = this.getActivity();
                if(activity != null) {
                    activity.finish();
                }
            }
        }

    }

    @Override
    protected void setupViews() {
        ((Button)this.findViewCached(ViewIds.btnCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The file is deleted before finishing, and setResult is never called on this
                // path, so the caller gets RESULT_CANCELED.
                RecordFragment.this.stopRecording(true);
                Activity activity = RecordFragment.this.getActivity();
                if(activity != null) {
                    activity.finish();
                }

            }
        });
        ((Button)this.findViewCached(ViewIds.btnSave)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                RecordFragment.this.finishRecording();
            }
        });
        WaveView waveView = (WaveView)this.findViewCached(ViewIds.wave);
        Intrinsics.checkExpressionValueIsNotNull(waveView, "wave");
        // The helper must exist before onResume's delayed start and onPause's stop, which both
        // throw without it.
        this.waveHelper = new WaveHelper(waveView);
        ((WaveView)this.findViewCached(ViewIds.wave)).setShapeType(WaveView.ShapeType.SQUARE);
        ((WaveView)this.findViewCached(ViewIds.wave)).a(0, Color.BLACK);
        ((WaveView)this.findViewCached(ViewIds.wave)).b(ContextCompat.getColor(this.getContext(), R.color.waveBehind), ContextCompat.getColor(this.getContext(), R.color.waveFront));
    }

    /**
     * Static accessor used by the delayed Runnable. It throws the same uninitialized-property
     * error as onPause when setupViews has not run.
     */
    public static final WaveHelper requireWaveHelper(RecordFragment fragment) {
        WaveHelper helper = fragment.waveHelper;
        if(helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("waveHelper");
        }

        return helper;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so they are dropped and findViewCached
        // looks up the new view instead.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.record_fragment;
    }

    /**
     * Returns null and caches nothing while the fragment has no view. A lookup that finds nothing
     * stores null, which the next call treats as a miss and looks up again.
     */
    public View findViewCached(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View)this.viewCache.get(Integer.valueOf(id));
        if(cachedView == null) {
            View v = this.getView();
            if(v == null) {
                return null;
            } else {
                cachedView = v.findViewById(id);
                this.viewCache.put(Integer.valueOf(id), cachedView);
                return cachedView;
            }
        } else {
            return cachedView;
        }
    }
}
