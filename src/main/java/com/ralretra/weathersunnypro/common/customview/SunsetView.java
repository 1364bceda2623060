/*
 * Draws a sun-path diagram: a horizon line and three quadratic arcs, a raised day arc between two
 * sunken night arcs, with the sun placed on the arc that matches the current time. setupData
 * stores the SunInfo and requests a redraw, and onSizeChanged sets the baseline the arcs hang
 * from. onDraw rebuilds the arc paths, picks an arc by comparing the clock with sunrise and
 * sunset, and uses PathMeasure to turn the elapsed fraction into a point. The sun moves only when
 * the view is redrawn.
 */
package com.ralretra.weathersunnypro.common.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.ralretra.weathersunnypro.R;
import com.ralretra.weathersunnypro.vo.uimodel.SunInfo;

import androidx.core.content.res.ResourcesCompat;

import app.events.DensityUtils;

public final class SunsetView extends View {
    /**
     * The left and right arcs hold the night before sunrise and after sunset, and the middle arc
     * holds the day. Each is rebuilt on every draw and then measured to find the sun's position.
     */
    public final Path leftArc;
    public final Path rightArc;
    public final Path middleArc;
    public final Paint axisPaint;
    public final Paint shadowPaint;
    public final Paint glowPaint;
    public final Paint sunPaint;
    public final Paint sunGlowPaint;
    public final Paint sunOutlinePaint;
    /**
     * Y of the arc ends, set to half the height in onSizeChanged, which matches the horizon line
     * drawn at getHeight() / 2.
     */
    public float baselineY;
    public float currentTime;
    public final PathMeasure pathMeasure;
    public SunInfo sunInfo;
    /**
     * Set to true only in the daytime branch of onDraw; it decides whether the glow disc is drawn.
     */
    public boolean inDaytime;

    public SunsetView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.sunInfo = new SunInfo(0L, 0L, 0L);
        this.axisPaint = new Paint(1);
        this.glowPaint = new Paint(1);
        this.shadowPaint = new Paint(1);
        this.sunPaint = new Paint(1);
        this.sunOutlinePaint = new Paint(1);
        this.sunGlowPaint = new Paint(1);
        this.leftArc = new Path();
        this.middleArc = new Path();
        this.rightArc = new Path();
        this.pathMeasure = new PathMeasure();
        this.axisPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.text_opaque, null));
        this.axisPaint.setStyle(Paint.Style.STROKE);
        Context context2 = getContext();
        this.axisPaint.setStrokeWidth(DensityUtils.dpToPx(context2, 1.0f));
        this.glowPaint.setColor(-1);
        this.glowPaint.setStyle(Paint.Style.STROKE);
        this.glowPaint.setAlpha(70);
        Context context3 = getContext();
        this.glowPaint.setStrokeWidth(DensityUtils.dpToPx(context3, 3.5f));
        this.shadowPaint.setColor(-16777216);
        this.shadowPaint.setStyle(Paint.Style.STROKE);
        this.shadowPaint.setAlpha(70);
        Context context4 = getContext();
        this.shadowPaint.setStrokeWidth(DensityUtils.dpToPx(context4, 4.0f));
        this.sunPaint.setColor(-1);
        this.sunPaint.setStyle(Paint.Style.FILL);
        this.sunGlowPaint.setColor(-1);
        this.sunGlowPaint.setStyle(Paint.Style.FILL);
        this.sunOutlinePaint.setColor(-1);
        this.sunOutlinePaint.setStyle(Paint.Style.STROKE);
        Context context5 = getContext();
        this.sunOutlinePaint.setStrokeWidth(DensityUtils.dpToPx(context5, 1.0f));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0.0f, getHeight() / 2, getWidth(), getHeight() / 2, this.axisPaint);
        Context context = getContext();
        float n = DensityUtils.dpToPx(context, 35.0f);
        // Quarter of the width, truncated by integer division (a 1001 px view gives 250). Each arc
        // spans two quarters: left from -width to width, middle from width to 3·width, right from
        // 3·width to 5·width, so the night arcs are half off-screen. Control points sit 35 dp
        // below the baseline for the night arcs and 35 dp above it for the day arc, since canvas y
        // grows downward.
        float width = getWidth() / 4;
        this.leftArc.reset();
        this.leftArc.moveTo(-width, getHeight() / 2);
        this.leftArc.quadTo(0.0f, this.baselineY + n, width, this.baselineY);
        canvas.drawPath(this.leftArc, this.shadowPaint);
        this.middleArc.reset();
        this.middleArc.moveTo(width, this.baselineY);
        this.middleArc.quadTo(2 * width, this.baselineY - n, width * 3, this.baselineY);
        canvas.drawPath(this.middleArc, this.glowPaint);
        this.rightArc.reset();
        this.rightArc.moveTo(width * 3, this.baselineY);
        this.rightArc.quadTo(4 * width, this.baselineY + n, width * 5, this.baselineY);
        canvas.drawPath(this.rightArc, this.shadowPaint);
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        // Epoch seconds plus the SunInfo offset. Sunrise and sunset must be in the same shifted
        // seconds for the comparisons below to hold.
        this.currentTime = ((float) currentTimeMillis) + this.sunInfo.getTimeZoneOffset();
        float[] fArr = {0.0f, 0.0f};
        float length;
        this.inDaytime = false;
        // Before sunrise the sun sits on the left arc, after sunset on the right arc, otherwise on the middle arc
        if (this.currentTime < this.sunInfo.getSunrise()) {
            // The mirror of the branch below: the sun reaches the end of the left arc at sunrise,
            // and half the night before it the left edge, half way along the arc.
            float sunrise = 2 - (this.sunInfo.getSunrise() - this.currentTime) / ((86400 - (this.sunInfo.getSunset() - this.sunInfo.getSunrise())) / 2);
            this.pathMeasure.setPath(this.leftArc, false);
            length = (this.pathMeasure.getLength() * sunrise) / 2;
            this.sunPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.sunset_dark, null));
            this.sunOutlinePaint.setColor(-1);
        } else if (this.currentTime > this.sunInfo.getSunset()) {
            // Example: a 12 h day leaves a 43200 s night, half of it 21600 s. Three hours after
            // sunset the fraction is 10800 / 21600 = 0.5, and halving it puts the sun a quarter of
            // the way along the right arc. Half a night after sunset the sun reaches the arc's
            // midpoint, which is the view's right edge.
            float sunset = (this.currentTime - this.sunInfo.getSunset()) / ((86400 - (this.sunInfo.getSunset() - this.sunInfo.getSunrise())) / 2);
            this.pathMeasure.setPath(this.rightArc, false);
            length = (this.pathMeasure.getLength() * sunset) / 2;
            this.sunPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.sunset_dark, null));
            this.sunOutlinePaint.setColor(-1);
        } else {
            // Fraction of the day elapsed, mapped straight onto the middle arc. With sunrise at
            // 6:00 and sunset at 18:00 in the same units, noon gives 0.5 and the top of the arc.
            float sunrise2 = (this.currentTime - this.sunInfo.getSunrise()) / (this.sunInfo.getSunset() - this.sunInfo.getSunrise());
            this.pathMeasure.setPath(this.middleArc, false);
            length = this.pathMeasure.getLength() * sunrise2;
            this.sunPaint.setColor(-1);
            this.inDaytime = true;
        }
        // getPosTan pins the distance to 0..length, so a fraction below 0 or past the arc's range
        // leaves the sun at that arc's start or end.
        this.pathMeasure.getPosTan(length, fArr, null);
        // Daytime only: a 15 dp disc filled with a radial gradient from sunset_gradient to
        // transparent at 14 dp. It is painted before the sun so it sits behind it.
        if (this.inDaytime) {
            float f = fArr[0];
            float f2 = fArr[1];
            Paint paint = this.sunGlowPaint;
            Context context2 = getContext();
            float n2 = DensityUtils.dpToPx(context2, 14.0f);
            paint.setShader(new RadialGradient(f, f2, n2, ResourcesCompat.getColor(getResources(), R.color.sunset_gradient, null), 0, Shader.TileMode.CLAMP));
            Context context3 = getContext();
            canvas.drawCircle(f, f2, DensityUtils.dpToPx(context3, 15.0f), this.sunGlowPaint);
        }
        // The 5 dp sun is filled (sunset_dark at night, white by day) and then stroked with the
        // white 1 dp outline, so at night it shows as a dark disc ringed in white.
        float f3 = fArr[0];
        float f4 = fArr[1];
        Context context4 = getContext();
        canvas.drawCircle(f3, f4, DensityUtils.dpToPx(context4, 5.0f), this.sunPaint);
        float f5 = fArr[0];
        float f6 = fArr[1];
        Context context5 = getContext();
        canvas.drawCircle(f5, f6, DensityUtils.dpToPx(context5, 5.0f), this.sunOutlinePaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = getWidth() / 2;
        this.baselineY = getHeight() / 2;
    }

    /**
     * Replaces the sun times and redraws; the arc positions are worked out from this SunInfo on
     * the next onDraw.
     */
    public final void setupData(SunInfo sunInfo) {
        this.sunInfo = sunInfo;
        invalidate();
    }
}
