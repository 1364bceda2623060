/*
 * Draws a sun-path diagram: a horizon line at half height and three joined quadratic curves, which
 * are a dip before sunrise, an arch for daylight and a dip after sunset. A dot is placed on one of
 * the curves by the current time. setupData stores a SunInfo and requests a redraw, and
 * onSizeChanged records midY, which onDraw reads as the height where the curves meet. onDraw
 * rebuilds the three paths every frame, picks a curve by comparing the local time with sunrise and
 * sunset, and walks a PathMeasure to the matching distance.
 */
package com.ralretra.weathersunnypro.common.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.ralretra.weathersunnypro.R;
import com.ralretra.weathersunnypro.vo.ui_model.SunInfo;

import shared.core.util.ext.Extensions;

/*
 * View sử dụng hiển thị diễn biến Bình minh, Hoàng hôn
 * */

public final class SunsetView extends View {
    /**
     * Starts as all zeros so that onDraw has something to read before setupData is called.
     */
    public SunInfo sunInfo;
    public final Paint horizonPaint;
    public final Paint arcPaint;
    public final Paint shadowArcPaint;
    public final Paint sunDotPaint;
    public final Paint sunRingPaint;
    public final Paint glowPaint;
    /**
     * Reused across frames; onDraw resets each one before rebuilding it, so segments never pile
     * up.
     */
    public final Path leftArc, rightArc, dayArc;
    public float currentTime;
    public float midY;
    public boolean isDaytime;
    /**
     * Set to whichever curve holds the dot, then asked for its length and for the dot position.
     */
    public PathMeasure arcMeasure;

    public SunsetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sunInfo = new SunInfo(0L, 0L, 0L);
        horizonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        horizonPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.text_opaque, null));
        horizonPaint.setStyle(Paint.Style.STROKE);
        horizonPaint.setStrokeWidth(Extensions.dpToPx(getContext(), 1.0f));

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(Color.WHITE);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setAlpha(70);
        arcPaint.setStrokeWidth(Extensions.dpToPx(getContext(), 3.5f));

        shadowArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowArcPaint.setColor(Color.BLACK);
        shadowArcPaint.setStyle(Paint.Style.STROKE);
        shadowArcPaint.setAlpha(70);
        shadowArcPaint.setStrokeWidth(Extensions.dpToPx(getContext(), 4f));

        sunDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sunDotPaint.setColor(Color.WHITE);
        sunDotPaint.setStyle(Paint.Style.FILL);

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setColor(Color.WHITE);
        glowPaint.setStyle(Paint.Style.FILL);

        sunRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sunRingPaint.setColor(Color.WHITE);
        sunRingPaint.setStyle(Paint.Style.STROKE);
        sunRingPaint.setStrokeWidth(Extensions.dpToPx(getContext(), 1f));

        leftArc = new Path();
        dayArc = new Path();
        rightArc = new Path();
        arcMeasure = new PathMeasure();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // How far the control points sit above or below midY, which sets how deep the dips and how
        // high the arch are.
        float verticalOffset = Extensions.dpToPx(getContext(), 35f);
        canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, horizonPaint);

        // Vẽ cung quá khứ
        float startX = -(getWidth() / 4);
        // The left dip starts a quarter width past the left edge, so only its rising half shows,
        // and the right dip mirrors it past the right edge. Each curve ends where the next begins,
        // at x = w/4 and x = 3w/4.
        leftArc.reset();
        leftArc.moveTo(startX, getHeight() / 2);
        leftArc.quadTo(0, midY + verticalOffset, getWidth() / 4, midY);
        canvas.drawPath(leftArc, shadowArcPaint);

        // Vẽ cung ban ngày
        dayArc.reset();
        dayArc.moveTo(getWidth() / 4, midY);
        dayArc.quadTo(getWidth() / 4 * 2, midY - verticalOffset, 3 * (getWidth() / 4), midY);
        canvas.drawPath(dayArc, arcPaint);

        // Vẽ cung tương lai
        rightArc.reset();
        rightArc.moveTo(3 * (getWidth() / 4), midY);
        rightArc.quadTo(4 * (getWidth() / 4), midY + verticalOffset, 5 * (getWidth() / 4), midY);
        canvas.drawPath(rightArc, shadowArcPaint);

        long nowTime = System.currentTimeMillis();
        // Epoch seconds shifted by the zone offset and compared directly with sunrise and sunset,
        // so those must be on the same shifted seconds scale.
        currentTime = (float) (nowTime / 1000) + sunInfo.getTimeZoneOffset();

        float[] position = new float[]{0, 0};
        float arcPortion = 0;
        isDaytime = false;

        // 86400 = số giây trong một ngày, nửa đêm = (86400 - thời gian ban ngày) / 2
        if (currentTime < sunInfo.getSunrise()) {  // Trước bình minh
            // Half the night is the seconds outside daylight, split around midnight. The mirror of
            // the branch below: half the night before sunrise the dot is half way along leftArc
            // (x = 0), and at sunrise at its end.
            arcPortion = 2 - (sunInfo.getSunrise() - currentTime) / ((86400 - (sunInfo.getSunset() - sunInfo.getSunrise())) / 2);
            arcMeasure.setPath(leftArc, false);
            arcPortion = arcMeasure.getLength() * arcPortion / 2;
            sunDotPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.sunset_dark, null));
            sunRingPaint.setColor(Color.WHITE);

        } else if (currentTime > sunInfo.getSunset()) {  // Ban đêm
            // Seconds since sunset over half the night, halved into a distance, so midnight lands
            // half way along rightArc. Example: sunrise 21600 and sunset 64800 give a half night
            // of 21600, and at 75600 the fraction is 0.5, so the dot sits a quarter of the way
            // along.
            arcPortion = (currentTime - sunInfo.getSunset()) / ((86400 - (sunInfo.getSunset() - sunInfo.getSunrise())) / 2);
            arcMeasure.setPath(rightArc, false);
            arcPortion = arcMeasure.getLength() * arcPortion / 2;
            sunDotPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.sunset_dark, null));
            sunRingPaint.setColor(Color.WHITE);

        } else {  // Trong ngày
            // Fraction of daylight elapsed, times the arch length. Sunrise 21600, sunset 64800 and
            // now 43200 give 0.5, which is the top of the arch at x = w/2.
            arcPortion = (currentTime - sunInfo.getSunrise()) / (sunInfo.getSunset() - sunInfo.getSunrise());
            arcMeasure.setPath(dayArc, false);
            arcPortion *= arcMeasure.getLength();
            sunDotPaint.setColor(Color.WHITE);
            isDaytime = true;
        }

        // getPosTan pins the distance to the path length, so a time beyond what the curve covers
        // leaves the dot at that curve's end.
        arcMeasure.getPosTan(arcPortion, position, null);

        // Vẽ vầng sáng cho mặt trời
        if (isDaytime) {
            float sunX = position[0];
            float sunY = position[1];
            // Rebuilt each frame because the centre follows the dot. The gradient fades to
            // transparent at 14dp while the circle is 15dp, and CLAMP keeps that outer ring
            // transparent.
            glowPaint.setShader(
                    new RadialGradient(
                            sunX,
                            sunY,
                            Extensions.dpToPx(getContext(), 14f),
                            ResourcesCompat.getColor(getResources(), R.color.sunset_gradient, null),
                            Color.TRANSPARENT,
                            Shader.TileMode.CLAMP
                    )
            );
            canvas.drawCircle(sunX, sunY, Extensions.dpToPx(getContext(), 15f), glowPaint);
        }

        // Vẽ mặt trời
        canvas.drawCircle(position[0], position[1], Extensions.dpToPx(getContext(), 5f), sunDotPaint);
        // Drawn over the fill at the same 5dp radius, so it outlines the dot; at night the dark
        // fill makes the white ring stand out.
        canvas.drawCircle(position[0], position[1], Extensions.dpToPx(getContext(), 5f), sunRingPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int midX = getWidth() / 2;
        // Integer division of the height, matching the getHeight() / 2 used for the horizon line.
        midY = getHeight() / 2;
    }

    public final void setupData(SunInfo sunInfo) {
        // Stores only the reference; positions are computed from it on the next onDraw.
        this.sunInfo = sunInfo;
        invalidate();
    }
}
