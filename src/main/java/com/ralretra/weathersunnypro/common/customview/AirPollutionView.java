/*
 * Draws a horizontal pill-shaped bar filled with a four-colour gradient and a white dot whose
 * position marks the level passed to setupData. onSizeChanged builds the gradient shader and a
 * bitmap sized to the view, and onDraw paints the rounded bar inset by 1dp top and bottom, then
 * places the dot along it.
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

import androidx.core.content.ContextCompat;

import com.ralretra.weathersunnypro.R;

import app.events.DensityUtils;

public final class AirPollutionView extends View {
    public Bitmap gradientBitmap;
    public final Paint gradientPaint = new Paint(1);
    public int level;
    public final float padding;
    public final Paint dotPaint = new Paint(1);
    public final int segmentCount = 4;

    public AirPollutionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.padding = DensityUtils.dpToPx(getContext(), 1.0f);
        this.dotPaint.setColor(-1);
        this.dotPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float startX;
        super.onDraw(canvas);
        Bitmap bitmap = this.gradientBitmap;
        bitmap.eraseColor(0);
        // A corner radius of half the height gives semicircular ends.
        canvas.drawRoundRect(0.0f, this.padding, getWidth(), getHeight() - this.padding, getHeight() / 2.0f, getHeight() / 2.0f, this.gradientPaint);
        // The width is divided by the segment count with integer division: with width 400 each
        // segment is 100px, so level 2 puts the dot centre at x=200.
        float locationEnd = ((getWidth() / this.segmentCount) * this.level);
        // Keep the dot fully inside the bar at both ends.
        if (this.level >= this.segmentCount) {
            // With width 400 and height 40, the dot centre sits at x=380, so the radius-20 dot
            // touches the right edge instead of going past it.
            startX = getWidth() - (getHeight() / 2);
        } else if (this.level == 0) {
            // Level 0 centres the dot at half the height, so its left edge meets the left end of
            // the bar.
            startX = getHeight() / 2;
        } else {
            startX = locationEnd;
        }
        canvas.drawCircle(startX, getHeight() / 2, getHeight() / 2, this.dotPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int[] colors = {ContextCompat.getColor(getContext(), R.color.temp_1), ContextCompat.getColor(getContext(), R.color.temp_2), ContextCompat.getColor(getContext(), R.color.temp_3), ContextCompat.getColor(getContext(), R.color.temp_55)};
        // Passing null positions spreads the four colours evenly across the width, and CLAMP
        // repeats the end colours past the gradient's ends.
        this.gradientPaint.setShader(new LinearGradient(0.0f, (getHeight() / 2) + this.padding, getWidth(), (getHeight() / 2) - this.padding, colors, null, Shader.TileMode.CLAMP));
        Bitmap createBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        this.gradientBitmap = createBitmap;
    }

    /**
     * The input counts from 1: setupData(1) stores level 0 and puts the dot at the left end.
     * invalidate() schedules onDraw with the new level.
     */
    public final void setupData(int level) {
        this.level = level - 1;
        invalidate();
    }
}
