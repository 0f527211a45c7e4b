// Small working replacement for the WaveView library, which no registry serves: a view that draws a
// behind and a front sine wave at a water level, clipped to a circle or a square, with a border.
package com.gelitenight.waveview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    public enum ShapeType { CIRCLE, SQUARE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ShapeType shapeType = ShapeType.CIRCLE;
    private int borderWidth;
    private int borderColor;
    private int behindWaveColor = 0x40000000;
    private int frontWaveColor = 0x80000000;
    private boolean showWave;
    private float waveShiftRatio;
    private float waterLevelRatio = 0.5f;
    private float amplitudeRatio = 0.05f;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    /** Border width in pixels and its colour. */
    public void a(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        invalidate();
    }

    /** Colours of the behind and the front wave. */
    public void b(int behindWaveColor, int frontWaveColor) {
        this.behindWaveColor = behindWaveColor;
        this.frontWaveColor = frontWaveColor;
        invalidate();
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public float getAmplitudeRatio() {
        return amplitudeRatio;
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float radius = Math.min(width, height) / 2f;
        if (showWave && width > 0 && height > 0) {
            canvas.save();
            if (shapeType == ShapeType.CIRCLE) {
                path.reset();
                path.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW);
                canvas.clipPath(path);
            }
            // The behind wave runs a quarter period ahead of the front one.
            drawWave(canvas, width, height, behindWaveColor, waveShiftRatio + 0.25f);
            drawWave(canvas, width, height, frontWaveColor, waveShiftRatio);
            canvas.restore();
        }
        if (borderWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            float inset = borderWidth / 2f;
            if (shapeType == ShapeType.CIRCLE) {
                canvas.drawCircle(width / 2f, height / 2f, radius - inset, paint);
            } else {
                canvas.drawRect(inset, inset, width - inset, height - inset, paint);
            }
        }
    }

    private void drawWave(Canvas canvas, int width, int height, int color, float shift) {
        float level = height * (1f - waterLevelRatio);
        float amplitude = height * amplitudeRatio;
        path.reset();
        path.moveTo(0, height);
        for (int x = 0; x <= width; x++) {
            path.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * (x / (float) width + shift)));
        }
        path.lineTo(width, height);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }
}
