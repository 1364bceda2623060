/*
 * Draws a UV-index scale: a four-colour rounded bar with a white circular marker whose position
 * follows the index set through setupData. onSizeChanged builds the gradient and a size-matched
 * bitmap. onDraw paints the bar and places the marker by splitting the width into 11 equal
 * segments.
 */
package com.ralretra.weathersunnypro.common.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.ralretra.weathersunnypro.R;

import androidx.core.content.ContextCompat;

import app.events.DensityUtils;

public final class UvView extends View {
    public final Paint barPaint;
    public Bitmap gradientBitmap;
    public final float inset;
    public final Paint markerPaint;
    /**
     * Number of equal steps the width is divided into; index n sits n segment widths from the
     * left.
     */
    public final int segments;
    public int uvIndex;

    public UvView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.barPaint = new Paint(1);
        this.markerPaint = new Paint(1);
        this.inset = DensityUtils.dpToPx(getContext(), 1.0f);
        this.segments = 11;
        this.markerPaint.setColor(-1);
        this.markerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = this.gradientBitmap;
        bitmap.eraseColor(0);
        canvas.drawRoundRect(0.0f, this.inset, getWidth(), getHeight() - this.inset, getHeight() / 2.0f, getHeight() / 2.0f, this.barPaint);
        // Integer division: a 330 px wide, 20 px tall view gives 30 px segments, so index 5 lands
        // at x = 150.
        int segmentWidth = getWidth() / this.segments;
        int uvIndex = this.uvIndex;
        int markerX = segmentWidth * uvIndex;
        // Keep the marker fully inside the bar at both ends
        if (uvIndex >= 11) {
            // In the 330 × 20 example an index of 11 or more sits at 330 - 10 = 320 and index 0 at
            // 10. A negative index passes both tests and gives a negative x.
            markerX = getWidth() - (getHeight() / 2);
        } else if (uvIndex == 0) {
            markerX = getHeight() / 2;
        }
        // A radius of half the height makes the marker as tall as the whole view, so it overlaps
        // the 1 dp inset above and below the bar.
        canvas.drawCircle(markerX, getHeight() / 2, getHeight() / 2, this.markerPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int[] colors = new int[4];
        colors[0] = ContextCompat.getColor(getContext(), R.color.temp_1);
        colors[1] = ContextCompat.getColor(getContext(), R.color.temp_2);
        colors[2] = ContextCompat.getColor(getContext(), R.color.temp_3);
        colors[3] = ContextCompat.getColor(getContext(), R.color.temp_4);
        // Four colours run from temp_1 at the left to temp_4 at the right, spread evenly. The end
        // points differ by 2·inset in y, so the line is slightly tilted.
        this.barPaint.setShader(new LinearGradient(0.0f, getHeight() / 2 + this.inset, getWidth(), (getHeight() / 2) - this.inset, colors, null, Shader.TileMode.CLAMP));
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        this.gradientBitmap = bitmapCreateBitmap;
    }

    /**
     * Stores the index as given and redraws; onDraw pins only 0 and values of 11 or more to the
     * bar ends.
     */
    public final void setupData(int uvIndex) {
        this.uvIndex = uvIndex;
        invalidate();
    }
}
