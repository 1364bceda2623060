/*
 * Draws a pill-shaped bar filled with a left-to-right gradient of seven precipitation colour
 * resources, spaced evenly because no positions are given. onSizeChanged builds the shader and
 * gradientBitmap from the measured size and onDraw paints with them, so a draw must follow at
 * least one size change or eraseColor finds gradientBitmap null.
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

public final class PrecipitationMapView extends View {
	
	public final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public Bitmap gradientBitmap;
	
	public final float inset;
	
	public PrecipitationMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inset = DisplayUtils.dpToPx(getContext(), 1);
		circlePaint.setColor(Color.WHITE);
		circlePaint.setStyle(Paint.Style.FILL);
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		gradientBitmap.eraseColor(Color.TRANSPARENT);
		// The bar is inset by one dp at top and bottom, and its corner radius is half the full
		// height, so the ends are round; for a 40 px high view with a 3 px inset, the rect runs
		// from y 3 to 37 with radius 20.
		canvas.drawRoundRect(0, inset, getWidth(), getHeight() - inset, getHeight() / 2f,
		                     getHeight() / 2f, gradientPaint);
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		int[] colors = new int[]{ContextCompat.getColor(getContext(), R.color.precipitation_0),
		                         ContextCompat.getColor(getContext(), R.color.precipitation_1),
		                         ContextCompat.getColor(getContext(), R.color.precipitation_6),
		                         ContextCompat.getColor(getContext(), R.color.precipitation_10),
		                         ContextCompat.getColor(getContext(), R.color.precipitation_14),
		                         ContextCompat.getColor(getContext(), R.color.precipitation_24),
		                         ContextCompat.getColor(getContext(), R.color.precipitation_60)
		};
		// The gradient line runs from the left edge to the right edge around the vertical middle,
		// tilted slightly by the inset, and CLAMP keeps the end colours beyond it.
		gradientPaint.setShader(new LinearGradient(0, getHeight() / 2 + inset,
		                                           getWidth(), getHeight() / 2 - inset, colors, null,
		                                           Shader.TileMode.CLAMP));
		gradientBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
	}
}
