/*
 * Draws a pressure gauge: an arc of faint ticks, a white needle turned by the current pressure,
 * the value with its unit in the centre, and low and high labels below. onSizeChanged places the
 * view centre and the unrotated tick and needle end points on the vertical centre line, and onDraw
 * turns copies of them about the centre with rotatePoint. The tick arc and pressureAngle both step
 * by 1 / (spacing·π) radians per tick, so the needle lines up with the ticks. pressure and showHpa
 * are read on each draw.
 */
package com.ralretra.weathersunnypro.common.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.ralretra.weathersunnypro.R;

import app.common.util.ext.DisplayUtils;

public final class PressureView extends View {
	
	public final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public TextPaint valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	public TextPaint unitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	public PointF center = new PointF();
	public PointF highPoint = new PointF();
	public PointF topPoint = new PointF();
	public PointF bottomPoint = new PointF();
	public PointF tickTopPoint = new PointF();
	
	public final float radius, outerRadius;
	public int pressure, tickCount;
	public int range;
	public float spacing;
	public float centerX, centerY;
	
	public boolean showHpa;
	
	public PressureView(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = DisplayUtils.dpToPx(getContext(), 5);
		pressure = 1013;
		tickCount = 20;
		spacing = DisplayUtils.dpToPx(getContext(), 1.5f);
		outerRadius = DisplayUtils.dpToPx(getContext(), 13);
		range = 100;
		showHpa = true;
		tickPaint.setColor(Color.WHITE);
		tickPaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 2f));
		tickPaint.setAlpha(50);
		tickPaint.setStyle(Paint.Style.FILL);
		needlePaint.setColor(Color.WHITE);
		needlePaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 4f));
		needlePaint.setStyle(Paint.Style.FILL);
		needlePaint.setStrokeCap(Paint.Cap.ROUND);
		needlePaint.setStrokeJoin(Paint.Join.ROUND);
		valuePaint.setTextSize(DisplayUtils.dpToPx(getContext(), 20));
		valuePaint.setColor(Color.WHITE);
		valuePaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.sf_bold));
		valuePaint.setTextAlign(Paint.Align.CENTER);
		unitPaint.setTextSize(DisplayUtils.dpToPx(getContext(), 13));
		unitPaint.setColor(Color.WHITE);
		unitPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.sf_regular));
		unitPaint.setTextAlign(Paint.Align.CENTER);
	}
	
	/**
	 * Needle angle in radians, 0 pointing straight up at 1013. range hPa span tickCount ticks, so
	 * with tickCount 34, 1023 gives 10 / (100 / 34) = 3.4 ticks, that is 3.4 / (spacing·π).
	 */
	public final float pressureAngle() {
		return (float) ((pressure - 1013) / (range / (double) tickCount)) / (float) (spacing * Math.PI);
	}
	
	/**
	 * Rotates point about center by angle radians with the standard 2D rotation applied to an
	 * offset copy, leaving both inputs unchanged. In screen coordinates, where y grows downward, a
	 * positive angle turns clockwise: center (100, 100), point (100, 20) and angle π/2 give (180,
	 * 100).
	 */
	public final PointF rotatePoint(PointF center, PointF point, float angle) {
		float sins = (float) Math.sin(angle);
		float coss = (float) Math.cos(angle);
		PointF returnPoint = new PointF(point.x, point.y);
		returnPoint.x -= center.x;
		returnPoint.y -= center.y;
		float offsetX = returnPoint.x;
		returnPoint.x = offsetX * coss - returnPoint.y * sins + center.x;
		returnPoint.y = offsetX * sins + returnPoint.y * coss + center.y;
		return returnPoint;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// tickCount is recomputed on every draw from the density-scaled spacing, before
		// pressureAngle reads it. With spacing 4.5 px, spacing·π is about 14.14 and the product
		// about 34.05, so there are 34 ticks per side, 69 in all, and the outermost sits about 2.4
		// rad from straight up.
		tickCount = (int) (2.4085543677521746 / (1 / (spacing * Math.PI)));
		for (int i = -tickCount; i <= tickCount; i++) {
			
			// Tick i sits at i / (spacing·π) rad, the same step pressureAngle uses.
			PointF topPoint = rotatePoint(center, this.topPoint,
			                              (float) (i / (spacing * Math.PI)));
			PointF highPoint = rotatePoint(center, this.highPoint,
			                               (float) (i / (spacing * Math.PI)));
			canvas.drawLine(topPoint.x, topPoint.y, highPoint.x, highPoint.y, tickPaint);
		}
		PointF tickTopPoint = rotatePoint(center, this.tickTopPoint, pressureAngle());
		PointF bottomPoint = rotatePoint(center, this.bottomPoint, pressureAngle());
		// 0 is no data: the placeholder below shows without a needle.
		if (pressure != 0) {
			canvas.drawLine(tickTopPoint.x, tickTopPoint.y, bottomPoint.x, bottomPoint.y, needlePaint);
		}
		valuePaint.measureText(pressure + "");
		
		// Subtracting half of descent + ascent moves the baseline so the text is centred on the
		// view centre, and it is then raised 5 dp; this local centerY shadows the field, which the
		// unit and labels still use.
		float centerY = this.centerY - (valuePaint.descent() + valuePaint.ascent()) / 2;
		
		centerY -= DisplayUtils.dpToPx(getContext(), 5);
		if (pressure == 0) {
			canvas.drawText("_ _", centerX, centerY, valuePaint);
		} else {
			// In mmHg mode the value is pressure × 0.75 with one decimal, so 1013 shows 759.8; the
			// decimal separator follows the default locale.
			String value = showHpa ? "" + pressure : String.format("%.1f", pressure * 0.75);
			canvas.drawText(value, centerX, centerY, valuePaint);
		}
		
		if (showHpa) {
			canvas.drawText("hPa", centerX, this.centerY + DisplayUtils.dpToPx(getContext(), 22), unitPaint);
		} else {
			canvas.drawText("mmHg", centerX, this.centerY + DisplayUtils.dpToPx(getContext(), 22), unitPaint);
		}
		
		String low = getContext().getString(R.string.low);
		canvas.drawText(low, centerX - DisplayUtils.dpToPx(getContext(), 28), this.centerY + DisplayUtils.dpToPx(getContext(), 45), unitPaint);
		
		String high = getContext().getString(R.string.high);
		canvas.drawText(high, centerX + DisplayUtils.dpToPx(getContext(), 28), this.centerY + DisplayUtils.dpToPx(getContext(), 45), unitPaint);
		
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		centerX = getWidth() / 2;
		centerY = getHeight() / 2;
		center = new PointF(centerX, centerY);
		// Ticks run from radius to outerRadius + radius below the top edge, and the needle's two
		// points reach 1 dp past each tick end, so the needle is slightly longer than a tick.
		highPoint = new PointF(getWidth() / 2, outerRadius + radius);
		topPoint = new PointF(getWidth() / 2, radius);
		bottomPoint = new PointF(getWidth() / 2, outerRadius + radius + DisplayUtils.dpToPx(getContext(), 1));
		tickTopPoint = new PointF(getWidth() / 2, radius - DisplayUtils.dpToPx(getContext(), 1));
	}
}
