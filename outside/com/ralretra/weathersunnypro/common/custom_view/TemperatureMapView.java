/*
 * Fills a pill-shaped bar with a horizontal colour gradient that runs from the temp_55 colour on
 * the left to temp_negative_40 on the right. onSizeChanged builds the shader and a bitmap sized to
 * the view, so it must run before onDraw, which reads that bitmap. onDraw then paints the rounded
 * rectangle with the shader, and setupData only requests a redraw.
 */
package com.ralretra.weathersunnypro.common.custom_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralretra.weathersunnypro.R;

import shared.core.util.ext.Extensions;

/*
 * View gradient nhiệt độ
 * */

public final class TemperatureMapView extends View {
    public final Paint gradientPaint;
    public final Paint backgroundPaint;
    public Bitmap gradientBitmap;
    /**
     * One dp, converted once; the bar is inset by it at top and bottom.
     */
    public final float borderWidth;

    public TemperatureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderWidth = Extensions.dpToPx(getContext(), 1.0f);

        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Vẽ gradient nhiệt độ
        gradientBitmap.eraseColor(Color.TRANSPARENT);
        // A corner radius of half the height gives fully rounded ends.
        canvas.drawRoundRect(0f, borderWidth, getWidth(), getHeight() - borderWidth, getHeight() / 2f, getHeight() / 2f, gradientPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // No positions are passed to the gradient, so these seven colours are spaced evenly, one
        // every sixth of the width. The gradient line runs from slightly below mid-height to
        // slightly above it.
        int[] colors = {
                ContextCompat.getColor(getContext(), R.color.temp_55),
                ContextCompat.getColor(getContext(), R.color.temp_30),
                ContextCompat.getColor(getContext(), R.color.temp_20),
                ContextCompat.getColor(getContext(), R.color.temp_10),
                ContextCompat.getColor(getContext(), R.color.temp_0),
                ContextCompat.getColor(getContext(), R.color.temp_negative_20),
                ContextCompat.getColor(getContext(), R.color.temp_negative_40),
        };
        // Tạo gradient ngang
        gradientPaint.setShader(
                new LinearGradient(
                        0, getHeight() / 2 + borderWidth,
                        getWidth(), getHeight() / 2 - borderWidth,
                        colors, null, Shader.TileMode.CLAMP));

        // Tạo bitmap cho gradient
        gradientBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * Requests a redraw; the bar's look depends only on the view's size.
     */
    public final void setupData(int temp) {
        invalidate();
    }
}
