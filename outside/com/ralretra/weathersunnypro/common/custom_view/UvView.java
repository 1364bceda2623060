/*
 * Shows a UV index as a white circular thumb on a pill-shaped gradient bar. onSizeChanged builds
 * the four-colour gradient and a bitmap at the view size, and it must run before onDraw, which
 * clears that bitmap. setupData stores the index and requests a redraw, and onDraw places the
 * thumb from that index.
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
 * View hiển thị chỉ số tia UV (0-11)
 * */

public final class UvView extends View {
    public final Paint gradientPaint;
    public final Paint thumbPaint;
    public Bitmap gradientBitmap;
    public final float borderWidth;
    /**
     * Index at which the thumb reaches the right end; the width is split into this many integer
     * steps.
     */
    public final int maxUvIndex;
    public int uvIndex;


    public UvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderWidth = Extensions.dpToPx(getContext(), 1.0f);
        maxUvIndex = 11;
        thumbPaint.setColor(Color.WHITE); // Màu vòng tròn dấu
        thumbPaint.setStyle(Paint.Style.FILL); // Kiểu net vẽ
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Vẽ gradient uv
        gradientBitmap.eraseColor(Color.TRANSPARENT);
        canvas.drawRoundRect(0f, borderWidth, getWidth(), getHeight() - borderWidth, getHeight() / 2f, getHeight() / 2f, gradientPaint);

        // Vị trí nút gạt (thumb)
        int usedUv = getWidth() / maxUvIndex;
        float thumbX = usedUv * uvIndex;
        // At the ends the thumb centre is pulled in by its radius, half the height, so the circle
        // stays inside the view; index 11 or more always lands at the right end.
        if (uvIndex >= 11) thumbX = getWidth() - getHeight() / 2;
        else if (uvIndex == 0) thumbX = getHeight() / 2;
        // Vẽ thumb
        canvas.drawCircle(thumbX, getHeight() / 2, getHeight() / 2, thumbPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Evenly spaced, so the colours sit at 0, a third, two thirds and the full width.
        int[] colors = {
                ContextCompat.getColor(getContext(), R.color.temp_1),
                ContextCompat.getColor(getContext(), R.color.temp_2),
                ContextCompat.getColor(getContext(), R.color.temp_3),
                ContextCompat.getColor(getContext(), R.color.temp_4),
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

    public final void setupData(int uvIndex) {
        this.uvIndex = uvIndex;
        invalidate();
    }
}
