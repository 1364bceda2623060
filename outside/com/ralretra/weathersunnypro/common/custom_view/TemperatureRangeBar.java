/*
 * Draws a faint full-width track and, over it, a pill from selectedMin to selectedMax coloured by
 * temperature. The colours come from an off-screen bitmap: onSizeChanged builds a gradient across
 * a fixed Kelvin scale and the bitmap it is rendered into. Each onDraw redraws that bitmap,
 * samples it at the two ends and at each stop inside the selection, and builds a new gradient for
 * the pill from those samples. Sampling uses minTempKelvin and maxTempKelvin, while screen
 * placement uses scaleMin and scaleMax.
 */
package com.ralretra.weathersunnypro.common.custom_view;

import android.annotation.SuppressLint;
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

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import shared.core.util.ext.Extensions;

public final class TemperatureRangeBar extends View {
    public final Paint trackPaint;
    public final Paint gradientPaint;
    public final Paint rangePaint;
    public Bitmap gradientBitmap;
    public Canvas gradientCanvas;
    /**
     * Screen scale: the temperatures that map to the left and right edges of the view.
     */
    public double scaleMin;
    public double scaleMax;
    /**
     * The selected span, drawn as the coloured pill; stops strictly between the two add inner
     * colours.
     */
    public double selectedMin;
    public double selectedMax;
    public final double minTempKelvin;
    public final double maxTempKelvin;

    /**
     * Ascending, so the filtered stops keep their left-to-right order in the pill gradient.
     */
    public final ArrayList<Double> temperatureStops = CollectionsKt.arrayListOf(new Double[]{
            233.15, 253.15, 273.15, 283.15, 293.15, 303.15, 328.15
    });

    public TemperatureRangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        minTempKelvin = 233.15;
        maxTempKelvin = 328.15;
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        trackPaint.setColor(Color.BLACK); // Màu nền
        trackPaint.setAlpha(20);
        trackPaint.setStrokeWidth(10);
        trackPaint.setStyle(Paint.Style.FILL); // Kiểu net vẽ
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Cleared and redrawn every frame, so sampled colours come from the gradient built at the
        // current size.
        gradientBitmap.eraseColor(Color.TRANSPARENT);
        gradientCanvas.drawRoundRect(
                0, 0,
                getWidth(), getHeight(),
                getHeight() / 2f,
                getHeight() / 2f,
                gradientPaint);

        // Lấy những điểm màu trong khoảng giá trị nhiệt độ
        List<Double> tempInSelectedRange = new ArrayList<>();
        for (Double temp : temperatureStops) {
            if (temp > selectedMin && temp < selectedMax) {  // Điều kiện lọc
                tempInSelectedRange.add(temp);
            }
        }

        // Lấy màu đầu cuối
        int leftEdgeColor = gradientBitmap.getPixel(RangesKt.coerceIn(toPixelX(selectedMin, minTempKelvin, maxTempKelvin), 0, getWidth() - 1), getHeight() / 2);
        // getPixel needs 0 <= x < width: values outside [233.15, 328.15) (and the zeros before
        // any are set) take the colour at the nearest end.
        int rightEdgeColor = gradientBitmap.getPixel(RangesKt.coerceIn(toPixelX(selectedMax, minTempKelvin, maxTempKelvin), 0, getWidth() - 1), getHeight() / 2);
        // Sử dụng map để xử lí từng phần tử trong collection và trả về collection mới có cùng kích thước.
        List<Integer> colors = new ArrayList<>(
                tempInSelectedRange.stream().map(temp -> gradientBitmap.getPixel(RangesKt.coerceIn(toPixelX(temp, minTempKelvin, maxTempKelvin), 0, getWidth() - 1), getHeight() / 2)).collect(Collectors.toList())
        );
        // The list always holds at least the two edge colours, which LinearGradient needs. With
        // null positions, all colours are spread evenly between the ends of the pill.
        colors.add(0, leftEdgeColor);
        colors.add(rightEdgeColor);
        // Endpoints use the screen scale while the colours were sampled on the Kelvin scale, so
        // the pill shows the colours of its own temperatures wherever it sits on screen.
        rangePaint.setShader(
                new LinearGradient(toPixelX(selectedMin, scaleMin, scaleMax), getHeight() / 2, toPixelX(selectedMax, scaleMin, scaleMax), getHeight() / 2,
                        CollectionsKt.toIntArray(colors),
                        null, Shader.TileMode.CLAMP
                ));

        // Track first, then the pill on top of it.
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), getHeight() / 2f, getHeight() / 2f, trackPaint);
        canvas.drawRoundRect(
                toPixelX(selectedMin, scaleMin, scaleMax),
                0,
                toPixelX(selectedMax, scaleMin, scaleMax),
                getHeight(),
                getHeight() / 2f,
                getHeight() / 2f,
                rangePaint);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int[] gradientColors = {
                ContextCompat.getColor(getContext(), R.color.temp_negative_40),
                ContextCompat.getColor(getContext(), R.color.temp_negative_20),
                ContextCompat.getColor(getContext(), R.color.temp_0),
                ContextCompat.getColor(getContext(), R.color.temp_10),
                ContextCompat.getColor(getContext(), R.color.temp_20),
                ContextCompat.getColor(getContext(), R.color.temp_30),
                ContextCompat.getColor(getContext(), R.color.temp_55)
        };
        // Tạo gradient ngang cho bitmap
        gradientPaint.setShader(new LinearGradient(0, getHeight() / 2, getWidth(), getHeight() / 2, gradientColors, null, Shader.TileMode.CLAMP));

        // Khởi tạo bitmap và canvas cho gradient
        gradientBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        // Wraps the bitmap so onDraw can render the full gradient into it and read colours back
        // with getPixel; the RGB_565 format has no alpha channel.
        gradientCanvas = new Canvas(gradientBitmap);
    }

    /**
     * Maps a value linearly from [min, max] onto [0, width] and rounds it. Example: width 300 and
     * 273.15 on 233.15..328.15 give 40 / 95 ≈ 0.421, so 126.3 rounds to 126. Values outside the
     * range give pixels outside the view.
     */
    public final int toPixelX(double value, double min, double max) {
        double position = (value - min) / (max - min); // Tỉ lệ vị trí so với khoảng giá trị min max
        return Extensions.roundToInt(position * getWidth());
    }


}
