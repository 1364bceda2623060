/*
 * Draws a pill-shaped bar filled with a left-to-right gradient of four colour resources and puts a
 * white circle on it to mark a level. onSizeChanged builds the gradient shader and gradientBitmap
 * from the measured size, and onDraw uses both, so a draw must follow at least one size change or
 * eraseColor finds gradientBitmap null. setupData stores the level as a zero-based step and asks
 * for a redraw.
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

import app.common.util.ext.DisplayUtils;

public final class AirPollutionView extends View {
	
	public final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public Bitmap gradientBitmap;
	
	public final float inset;
	/**
	 * Number of equal slots the bar width is split into; a step of this value or more pins the
	 * circle to the right end.
	 */
	public final int segments;
	
	public int step;
	
	public AirPollutionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inset = DisplayUtils.dpToPx(getContext(), 1);
		segments = 4;
		indicatorPaint.setColor(Color.WHITE);
		indicatorPaint.setStyle(Paint.Style.FILL);
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		gradientBitmap.eraseColor(Color.TRANSPARENT);
		canvas.drawRoundRect(0, inset, getWidth(), getHeight() - inset, getHeight() / 2f,
		                     getHeight() / 2f, gradientPaint);
		// Indicator position; clamped to the rounded ends of the bar
		float curX = step * (getWidth() / segments);
		// With width 400 and height 40, step 2 gives 2 * (400 / 4) = 200, step 0 gives 20 and step
		// 4 gives 380, so the circle, whose radius is half the height, stays inside the bar. The
		// division is integer, so a width of 403 still gives slots of 100.
		if (step >= segments) {
			curX = getWidth() - getHeight() / 2;
		} else if (step == 0) {
			curX = getHeight() / 2;
		}
		canvas.drawCircle(curX, getHeight() / 2, getHeight() / 2, indicatorPaint);
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		int[] colors = new int[]{ContextCompat.getColor(getContext(), R.color.temp_1),
		                         ContextCompat.getColor(getContext(), R.color.temp_2),
		                         ContextCompat.getColor(getContext(), R.color.temp_3),
		                         ContextCompat.getColor(getContext(), R.color.temp_55)
		};
		// No positions are passed, so the four colours are spread evenly, and CLAMP holds the end
		// colours past the ends of the gradient line.
		gradientPaint.setShader(new LinearGradient(0, getHeight() / 2 + inset,
		                                           getWidth(), getHeight() / 2 - inset, colors, null,
		                                           Shader.TileMode.CLAMP));
		gradientBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
	}
	
	public final void setupData(int level) {
		// Level 1 maps to step 0, the left end of the bar.
		step = level - 1;
		this.invalidate();
	}
}
