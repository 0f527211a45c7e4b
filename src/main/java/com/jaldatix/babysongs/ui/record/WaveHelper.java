/*
 * Drives three property animations on a WaveView as one AnimatorSet. The wave shifts sideways once
 * a second forever, the water level rises from 0 to half over ten seconds, and the amplitude
 * swings back and forth. The set is built in the constructor, so startAnimation and stopAnimation
 * work right away, and each start replays the rise from 0.
 */
package com.jaldatix.babysongs.ui.record;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.gelitenight.waveview.library.WaveView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class WaveHelper {
    private final WaveView waveView;
    private AnimatorSet animatorSet;

    public WaveHelper(WaveView waveView) {
        Intrinsics.checkParameterIsNotNull(waveView, "mWaveView");
        this.waveView = waveView;
        this.setupAnimators();
    }

    private void setupAnimators() {
        ArrayList<Animator> animatorList = new ArrayList<>();
        // A shift ratio of 0 to 1 in 1000 ms, with linear timing and infinite repeats, gives a
        // constant sideways scroll with no pause at each wrap.
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(this.waveView, "waveShiftRatio", new float[]{0.0F, 1.0F});
        Intrinsics.checkExpressionValueIsNotNull(waveShiftAnim, "waveShiftAnim");
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(1000L);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animatorList.add(waveShiftAnim);

        // Plays once; with deceleration, the level rises fast and then settles at 0.5.
        ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(this.waveView, "waterLevelRatio", new float[]{0.0F, 0.5F});
        Intrinsics.checkExpressionValueIsNotNull(waterLevelAnim, "waterLevelAnim");
        waterLevelAnim.setDuration(10000L);
        waterLevelAnim.setInterpolator(new DecelerateInterpolator());
        animatorList.add(waterLevelAnim);

        // Amplitude swings between nearly flat and 0.05 every five seconds; it repeats in
        // reverse, so it goes back and forth.
        ObjectAnimator amplitudeAnim = ObjectAnimator.ofFloat(this.waveView, "amplitudeRatio", new float[]{1.0E-4F, 0.05F});
        Intrinsics.checkExpressionValueIsNotNull(amplitudeAnim, "amplitudeAnim");
        amplitudeAnim.setRepeatCount(ValueAnimator.INFINITE);
        amplitudeAnim.setRepeatMode(ValueAnimator.REVERSE);
        amplitudeAnim.setDuration(5000L);
        amplitudeAnim.setInterpolator(new LinearInterpolator());
        animatorList.add(amplitudeAnim);
        this.animatorSet = new AnimatorSet();
        AnimatorSet set = this.animatorSet;
        if (set == null) {
            Intrinsics.throwNpe();
        }

        set.playTogether(animatorList);
    }

    public final void stopAnimation() {
        if (this.animatorSet != null) {
            AnimatorSet set = this.animatorSet;
            if (set == null) {
                Intrinsics.throwNpe();
            }

            // Calling end() rather than cancel() jumps each animator to its end value instead of
            // freezing it where it is.
            set.end();
        }

    }

    public final void startAnimation() {
        this.waveView.setShowWave(true);
        if (this.animatorSet != null) {
            AnimatorSet set = this.animatorSet;
            if (set == null) {
                Intrinsics.throwNpe();
            }

            set.start();
        }

    }
}
