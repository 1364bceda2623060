/*
 * Draws a pill-shaped legend bar filled with a seven-colour precipitation gradient running left to
 * right. onSizeChanged rebuilds the shader and a bitmap sized to the view, and onDraw fills a
 * rounded rectangle inset by 1dp top and bottom.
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

public final class PrecipitationMapView extends View {
    public Bitmap gradientBitmap;
    public final Paint paint = new Paint(1);
    public final float padding;

    public PrecipitationMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint dotPaint = new Paint(1);
        this.padding = DensityUtils.dpToPx(getContext(), 1.0f);
        dotPaint.setColor(-1);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = this.gradientBitmap;
        bitmap.eraseColor(0);
        // A corner radius of half the height gives semicircular ends.
        canvas.drawRoundRect(0.0f, this.padding, getWidth(), getHeight() - this.padding, getHeight() / 2.0f, getHeight() / 2.0f, this.paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The positions argument is null, so the seven colours are spaced evenly. CLAMP repeats
        // the end colours past the gradient's ends.
        int[] colors = {ContextCompat.getColor(getContext(), R.color.precipitation_0), ContextCompat.getColor(getContext(), R.color.precipitation_1), ContextCompat.getColor(getContext(), R.color.precipitation_6), ContextCompat.getColor(getContext(), R.color.precipitation_10), ContextCompat.getColor(getContext(), R.color.precipitation_14), ContextCompat.getColor(getContext(), R.color.precipitation_24), ContextCompat.getColor(getContext(), R.color.precipitation_60)};
        // The gradient spans the full width, and its end y values differ by twice the padding.
        this.paint.setShader(new LinearGradient(0.0f, (getHeight() / 2) + this.padding, getWidth(), (getHeight() / 2) - this.padding, colors, null, Shader.TileMode.CLAMP));
        // onDraw uses this bitmap without a null check, so drawing relies on a size change having
        // set it first.
        Bitmap createBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        this.gradientBitmap = createBitmap;
    }
}
