/*
 * Shows a selected temperature range, in kelvin, as a coloured segment on a faint track.
 * onSizeChanged sets up a cold-to-hot reference gradient and an off-screen bitmap. Each onDraw
 * paints that gradient into the bitmap and reads pixel colours back at the range's ends and at any
 * reference stops inside the range, then builds a new gradient from those samples for the segment.
 * Colour sampling uses the fixed scaleMinConst..scaleMaxConst scale, while the segment's on-screen
 * position uses scaleMinK..scaleMaxK.
 */
package com.ralretra.weathersunnypro.common.customview;

import kotlin.collections.CollectionsKt;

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

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TemperatureRangeBar extends View {
    public Bitmap gradientBitmap;
    public Canvas gradientCanvas;
    public final Paint gradientPaint;
    public final Paint rangePaint;
    public final Paint trackPaint;
    /**
     * Reference stops in kelvin for -40, -20, 0, 10, 20, 30 and 55 °C, in ascending order,
     * matching the colour names used in onSizeChanged.
     */
    public final ArrayList<Double> tempStopsK;
    public final double scaleMaxConst;
    public final double scaleMinConst;
    /**
     * Ends of the selected range; only stops strictly between them become inner colours of the
     * segment.
     */
    public double selectedMinK;
    public double selectedMaxK;
    public double scaleMinK;
    public double scaleMaxK;

    public TemperatureRangeBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.trackPaint = new Paint(1);
        this.gradientPaint = new Paint(1);
        this.rangePaint = new Paint(1);
        this.tempStopsK = CollectionsKt.arrayListOf(Double.valueOf(233.15d), Double.valueOf(253.15d), Double.valueOf(273.15d), Double.valueOf(283.15d), Double.valueOf(293.15d), Double.valueOf(303.15d), Double.valueOf(328.15d));
        this.scaleMinConst = 233.15d;
        this.scaleMaxConst = 328.15d;
        this.trackPaint.setColor(-16777216);
        this.trackPaint.setAlpha(20);
        this.trackPaint.setStrokeWidth(10.0f);
        this.trackPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Maps temperature d linearly from [d2, d3] onto [0, width] and rounds. Example on the
     * constant scale with a 400 px view: 280.65 K gives (47.5 / 95) × 400 = 200.
     */
    public final int toPixelX(double d, double d2, double d3) {
        return MathKt.roundToInt(((d - d2) / (d3 - d2)) * getWidth());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = this.gradientBitmap;
        bitmap.eraseColor(0);
        Canvas canvas2 = this.gradientCanvas;
        // Full gradient is drawn off-screen so colours can be sampled from it
        canvas2.drawRoundRect(0.0f, 0.0f, getWidth(), getHeight(), getHeight() / 2.0f, getHeight() / 2.0f, this.gradientPaint);
        ArrayList arrayList = new ArrayList();
        for (Object obj : this.tempStopsK) {
            double dDoubleValue = ((Number) obj).doubleValue();
            // The strict comparisons keep a stop equal to either end out of the inner list.
            // Example: 268.15 to 298.15 K keeps 273.15, 283.15 and 293.15.
            if (dDoubleValue > this.selectedMinK && dDoubleValue < this.selectedMaxK) {
                arrayList.add(obj);
            }
        }
        Bitmap bitmap2 = this.gradientBitmap;
        // getPixel needs 0 <= x < width: values outside the scale (and the zeros before any are
        // set) take the colour at its nearest end.
        int pixel = bitmap2.getPixel(RangesKt.coerceIn(toPixelX(this.selectedMinK, this.scaleMinConst, this.scaleMaxConst), 0, getWidth() - 1), getHeight() / 2);
        Bitmap bitmap3 = this.gradientBitmap;
        int pixel2 = bitmap3.getPixel(RangesKt.coerceIn(toPixelX(this.selectedMaxK, this.scaleMinConst, this.scaleMaxConst), 0, getWidth() - 1), getHeight() / 2);
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            double dDoubleValue2 = ((Number) it.next()).doubleValue();
            Bitmap bitmap4 = this.gradientBitmap;
            arrayList2.add(Integer.valueOf(bitmap4.getPixel(RangesKt.coerceIn(toPixelX(dDoubleValue2, this.scaleMinConst, this.scaleMaxConst), 0, getWidth() - 1), getHeight() / 2)));
        }
        // For the 268.15 to 298.15 K example the final list holds five colours. It always holds at
        // least two, which is the minimum LinearGradient accepts without positions.
        List arrayListJ0 = CollectionsKt.toMutableList((Collection) arrayList2);
        // The order is min colour, then the inner stop colours, then max colour, spaced evenly
        // over the segment.
        arrayListJ0.add(0, Integer.valueOf(pixel));
        arrayListJ0.add(Integer.valueOf(pixel2));
        this.rangePaint.setShader(new LinearGradient(toPixelX(this.selectedMinK, this.scaleMinK, this.scaleMaxK), getHeight() / 2, toPixelX(this.selectedMaxK, this.scaleMinK, this.scaleMaxK), getHeight() / 2, CollectionsKt.toIntArray(arrayListJ0), null, Shader.TileMode.CLAMP));
        // The translucent track is painted across the full width first, and the segment is drawn
        // on top of it.
        canvas.drawRoundRect(0.0f, 0.0f, getWidth(), getHeight(), getHeight() / 2.0f, getHeight() / 2.0f, this.trackPaint);
        canvas.drawRoundRect(toPixelX(this.selectedMinK, this.scaleMinK, this.scaleMaxK), 0.0f, toPixelX(this.selectedMaxK, this.scaleMinK, this.scaleMaxK), getHeight(), getHeight() / 2.0f, getHeight() / 2.0f, this.rangePaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int[] iArr = new int[7];
        iArr[0] = ContextCompat.getColor(getContext(), R.color.temp_negative_40);
        iArr[1] = ContextCompat.getColor(getContext(), R.color.temp_negative_20);
        iArr[2] = ContextCompat.getColor(getContext(), R.color.temp_0);
        iArr[3] = ContextCompat.getColor(getContext(), R.color.temp_10);
        iArr[4] = ContextCompat.getColor(getContext(), R.color.temp_20);
        iArr[5] = ContextCompat.getColor(getContext(), R.color.temp_30);
        iArr[6] = ContextCompat.getColor(getContext(), R.color.temp_55);
        // The seven colours are spaced evenly in pixels, while toPixelX samples linearly in
        // kelvin. For example, 0 °C (273.15 K) is read at 40 / 95 ≈ 0.42 of the width, between the
        // temp_0 and temp_10 stops at 2/6 and 3/6.
        this.gradientPaint.setShader(new LinearGradient(0.0f, getHeight() / 2, getWidth(), getHeight() / 2, iArr, null, Shader.TileMode.CLAMP));
        // RGB_565 stores no alpha, so every sampled colour comes back opaque. The canvas below
        // wraps this bitmap and is recreated with it, since onDraw paints the reference gradient
        // through it.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        this.gradientBitmap = bitmapCreateBitmap;
        Bitmap bitmap = this.gradientBitmap;
        this.gradientCanvas = new Canvas(bitmap);
    }
}
