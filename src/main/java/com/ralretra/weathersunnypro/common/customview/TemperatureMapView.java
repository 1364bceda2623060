/*
 * Draws a rounded colour bar running from the hottest colour on the left to the coldest on the
 * right. onSizeChanged builds the seven-colour gradient and a bitmap matching the view size.
 * onDraw clears that bitmap and paints the bar, and setupData only requests a redraw.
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

public final class TemperatureMapView extends View {
    public final Paint barPaint;
    public Bitmap gradientBitmap;
    /**
     * Vertical gap of 1 dp kept above and below the bar, also used to offset the gradient's end
     * points.
     */
    public final float inset;

    public TemperatureMapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.barPaint = new Paint(1);
        Paint paint = new Paint(1);
        this.inset = DensityUtils.dpToPx(getContext(), 1.0f);
        paint.setColor(-1);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = this.gradientBitmap;
        // gradientBitmap is created in onSizeChanged, so this relies on a size change having
        // happened before the first draw.
        bitmap.eraseColor(0);
        // A corner radius of half the height turns the bar's ends into semicircles.
        canvas.drawRoundRect(0.0f, this.inset, getWidth(), getHeight() - this.inset, getHeight() / 2.0f, getHeight() / 2.0f, this.barPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int[] iArr = new int[7];
        iArr[0] = ContextCompat.getColor(getContext(), R.color.temp_55);
        iArr[1] = ContextCompat.getColor(getContext(), R.color.temp_30);
        iArr[2] = ContextCompat.getColor(getContext(), R.color.temp_20);
        iArr[3] = ContextCompat.getColor(getContext(), R.color.temp_10);
        iArr[4] = ContextCompat.getColor(getContext(), R.color.temp_0);
        iArr[5] = ContextCompat.getColor(getContext(), R.color.temp_negative_20);
        iArr[6] = ContextCompat.getColor(getContext(), R.color.temp_negative_40);
        // Seven colours are spread evenly from x = 0 to the full width. The end points differ by
        // 2·inset in y, so the gradient line is slightly tilted rather than exactly horizontal.
        this.barPaint.setShader(new LinearGradient(0.0f, getHeight() / 2 + this.inset, getWidth(), (getHeight() / 2) - this.inset, iArr, null, Shader.TileMode.CLAMP));
        // createBitmap rejects a zero width or height, so this needs a laid-out, non-empty view.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        this.gradientBitmap = bitmapCreateBitmap;
    }

    public final void setupData(int ignored) {
        invalidate();
    }
}
