/*
 * Draws a pressure gauge. A fan of faint tick marks spreads around the top centre, and a brighter
 * indicator tick is turned by the pressure's distance from 1013 hPa. The value sits in the centre,
 * in hPa or converted to mmHg, with a unit label below it and low and high labels underneath.
 * onSizeChanged derives the centre and the unrotated top tick's end points from the view size.
 * onDraw rotates copies of those points about the centre for every tick and for the indicator. A
 * pressure of 0 shows a placeholder and no indicator.
 */
package com.ralretra.weathersunnypro.common.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.ralretra.weathersunnypro.R;

import app.events.DensityUtils;


public final class PressureView extends View {
    public final float bottomOffset;
    public PointF bottomPoint = new PointF();
    public PointF centerPoint = new PointF();
    public float centerX;
    public float centerY;
    public final Paint linePaint = new Paint(1);
    /**
     * The hPa difference that maps to tickCount ticks, which is the outer edge of the fan.
     */
    public final int maxPressure;
    public final Paint strokePaint = new Paint(1);
    public final float topMargin;
    public PointF topPoint = new PointF();
    public int pressure;
    public int tickCount;
    public final float tickSpacing;
    public final TextPaint unitPaint = new TextPaint(1);
    public boolean useHpa;
    public PointF valueEndPoint = new PointF();
    public final TextPaint valuePaint = new TextPaint(1);
    public PointF valueStartPoint = new PointF();

    public PressureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.topMargin = DensityUtils.dpToPx(getContext(), 5.0f);
        // Starts at the reference value, so the indicator points straight up until a pressure is
        // set.
        this.pressure = 1013;
        // onDraw replaces this on every draw with a count derived from tickSpacing.
        this.tickCount = 20;
        this.tickSpacing = DensityUtils.dpToPx(getContext(), 1.5f);
        this.bottomOffset = DensityUtils.dpToPx(getContext(), 13.0f);
        this.maxPressure = 100;
        this.useHpa = true;
        this.linePaint.setColor(-1);
        this.linePaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 2.0f));
        this.linePaint.setAlpha(50);
        this.linePaint.setStyle(Paint.Style.FILL);
        this.strokePaint.setColor(-1);
        this.strokePaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 4.0f));
        this.strokePaint.setStyle(Paint.Style.FILL);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.valuePaint.setTextSize(DensityUtils.dpToPx(getContext(), 20.0f));
        this.valuePaint.setColor(-1);
        this.valuePaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.sf_bold));
        this.valuePaint.setTextAlign(Paint.Align.CENTER);
        this.unitPaint.setTextSize(DensityUtils.dpToPx(getContext(), 13.0f));
        this.unitPaint.setColor(-1);
        this.unitPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.sf_regular));
        this.unitPaint.setTextAlign(Paint.Align.CENTER);
    }

    // Rotates point around center by angle (radians).
    public static PointF rotatePoint(PointF center, PointF point, float angle) {
        float sin = (float) Math.sin(angle);
        float cos = (float) Math.cos(angle);
        // Works on a copy, so the stored reference points stay unchanged. Because y grows
        // downward, a positive angle turns clockwise on screen: a point straight above the centre
        // moves right.
        PointF pointF = new PointF(point.x, point.y);
        float dx = pointF.x - center.x;
        pointF.x = dx;
        float dy = pointF.y - center.y;
        pointF.y = dy;
        pointF.x = dx * cos - dy * sin + center.x;
        pointF.y = dy * cos + dx * sin + center.y;
        return pointF;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is the constant times π times tickSpacing, truncated. With a tickSpacing of 3px,
        // 2.4085543677521746 × π × 3 ≈ 22.7, giving 22 ticks on each side.
        int calculatedTicks = (int) (2.4085543677521746d / (1 / (3.141592653589793d * this.tickSpacing)));
        this.tickCount = calculatedTicks;
        int s = -calculatedTicks;
        if (s <= calculatedTicks) {
            while (true) {
                // Tick s is turned s/(tickSpacing·π) radians, so the outermost tick lands just
                // under ±2.41 rad whatever the density. The loop draws 2·tickCount+1 lines, the
                // centre tick included.
                PointF rotatedStart = rotatePoint(this.centerPoint, this.topPoint, (float) (s / (this.tickSpacing * 3.141592653589793d)));
                PointF rotatedEnd = rotatePoint(this.centerPoint, this.bottomPoint, (float) (s / (this.tickSpacing * 3.141592653589793d)));
                canvas.drawLine(rotatedStart.x, rotatedStart.y, rotatedEnd.x, rotatedEnd.y, this.linePaint);
                if (s == calculatedTicks) {
                    break;
                }
                s++;
            }
        }
        // Indicator offset from the 1013 hPa mark, in ticks.
        float valueAngle = (float) ((this.pressure - 1013) / (this.maxPressure / (double) this.tickCount));
        // Uses the same per-tick angle as the tick marks.
        PointF startPoint = rotatePoint(this.centerPoint, this.valueStartPoint, valueAngle / ((float) (this.tickSpacing * 3.141592653589793d)));
        // This relies on tickCount having just been recomputed above. With tickCount 22, 1033 hPa
        // gives 20/(100/22) = 4.4 ticks, about 0.47 rad to the right with a 3px spacing. Pressures
        // below 1013 turn left.
        PointF endPoint = rotatePoint(this.centerPoint, this.valueEndPoint, valueAngle / ((float) (this.tickSpacing * 3.141592653589793d)));
        // A pressure of 0 is no data: the placeholder below shows without an indicator.
        if (this.pressure != 0) {
            canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, this.strokePaint);
        }
        TextPaint textPaint = this.valuePaint;
        String pressureText = String.valueOf(this.pressure);
        textPaint.measureText(pressureText);
        // Subtracting the mean of descent and ascent centres the text vertically on centerY, and
        // the next line lifts it by 5dp.
        float y = this.centerY - ((textPaint.descent() + textPaint.ascent()) / 2.0f);
        Context context = getContext();
        float adjustedY = y - DensityUtils.dpToPx(context, 5.0f);
        int i = this.pressure;
        if (i == 0) {
            canvas.drawText("_ _", this.centerX, adjustedY, this.valuePaint);
        } else if (this.useHpa) {
            canvas.drawText(String.valueOf(i), this.centerX, adjustedY, this.valuePaint);
        } else {
            // Converts by ×0.75, so 1013 becomes 759.75 and is shown as "759.8". String.format
            // uses the default locale, so the decimal separator may be a comma.
            double mmHg = i * 0.75d;
            canvas.drawText(String.format("%.1f", Double.valueOf(mmHg)), this.centerX, adjustedY, this.valuePaint);
        }
        // The unit label follows useHpa even while the placeholder is shown.
        if (this.useHpa) {
            canvas.drawText("hPa", this.centerX, this.centerY + DensityUtils.dpToPx(getContext(), 22.0f), this.unitPaint);
        } else {
            canvas.drawText("mmHg", this.centerX, this.centerY + DensityUtils.dpToPx(getContext(), 22.0f), this.unitPaint);
        }
        String lowLabel = getContext().getString(R.string.low);
        // The low and high labels sit 28dp either side of centre and 45dp below it.
        float lowX = this.centerX - DensityUtils.dpToPx(getContext(), 28.0f);
        canvas.drawText(lowLabel, lowX, this.centerY + DensityUtils.dpToPx(getContext(), 45.0f), this.unitPaint);
        String highLabel = getContext().getString(R.string.high);
        float highX = this.centerX + DensityUtils.dpToPx(getContext(), 28.0f);
        canvas.drawText(highLabel, highX, this.centerY + DensityUtils.dpToPx(getContext(), 45.0f), this.unitPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The width and height are halved with integer division, so an odd size floors the centre.
        this.centerX = getWidth() / 2;
        this.centerY = getHeight() / 2;
        this.centerPoint = new PointF(this.centerX, this.centerY);
        // The reference tick is vertical at the top centre, from topMargin down by bottomOffset.
        // Every tick is a rotation of it about the view centre.
        this.bottomPoint = new PointF(getWidth() / 2, this.bottomOffset + this.topMargin);
        this.topPoint = new PointF(getWidth() / 2, this.topMargin);
        // The indicator reaches 1dp beyond each end of the tick segment.
        this.valueEndPoint = new PointF(getWidth() / 2, this.topMargin + this.bottomOffset + DensityUtils.dpToPx(getContext(), 1.0f));
        this.valueStartPoint = new PointF(getWidth() / 2, this.topMargin - DensityUtils.dpToPx(getContext(), 1.0f));
    }
}
