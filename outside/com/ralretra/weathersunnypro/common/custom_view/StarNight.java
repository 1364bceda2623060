/*
 * Paints a night sky: 20 soft stars and 350 small dots at positions picked once in the
 * constructor, under a dark gradient that fills in toward the bottom. Positions span the screen
 * width and the top 60% of the screen height, both taken from display metrics rather than the
 * view's own size. Star positions and looks stay fixed, while every onDraw re-rolls each dot's
 * size and, for larger dots, its alpha, so each redraw changes how the dots look.
 */
package com.ralretra.weathersunnypro.common.custom_view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.ralretra.weathersunnypro.R;

import app.common.util.ext.DisplayUtils;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import java.util.ArrayList;
import java.util.List;

public final class StarNight extends View {
	
	
	public final int starCount;
	public final int dotCount;
	
	public final List<Float> starX;
	public final List<Float> starY;
	
	public final Paint starPaint;
	public RadialGradient starGradient;
	
	public final List<Float> dotX;
	public final List<Float> dotY;
	
	public final Paint dotPaint;
	public RadialGradient dotGradient;
	public Paint skyPaint;
	
	public StarNight(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		
		skyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		starCount = 20;
		dotCount = 350;
		
		starX = new ArrayList<>(20);
		
		for (int i = 0; i < 20; i++) {
			starX.add((Random.Default.nextFloat() * DisplayUtils.getScreenWidth()));
		}
		starY = new ArrayList<>(starCount);
		for (int i = 0; i < starCount; i++) {
			starY.add((Random.Default.nextFloat() * Resources.getSystem().getDisplayMetrics().heightPixels * 0.6f));
		}
		
		starPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		starGradient = new RadialGradient(0, 0, DisplayUtils.dpToPx(getContext(), 5f), Color.WHITE,
		                                  Color.TRANSPARENT, Shader.TileMode.CLAMP);
		
		dotX = new ArrayList<>(dotCount);
		for (int i = 0; i < dotCount; i++) {
			dotX.add((Random.Default.nextFloat() * DisplayUtils.getScreenWidth()));
		}
		dotY = new ArrayList<>(dotCount);
		for (int i = 0; i < dotCount; i++) {
			dotY.add((Random.Default.nextFloat() * Resources.getSystem().getDisplayMetrics().heightPixels * 0.6f));
		}
		
		dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dotGradient = new RadialGradient(0, 0, DisplayUtils.dpToPx(getContext(), 5f), Color.WHITE,
		                                 Color.TRANSPARENT, Shader.TileMode.CLAMP);
		starPaint.setColor(Color.WHITE);
		dotPaint.setColor(Color.WHITE);
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		for (int i = 0; i < starCount; i++) {
			// Each star gets its own gradient centred on it, fading from the star_gradient colour
			// at the centre to transparent at 2.5 dp.
			starGradient = new RadialGradient(starX.get(i), starY.get(i),
			                                  DisplayUtils.dpToPx(getContext(), 2.5f), ResourcesCompat.getColor(getResources(), R.color.star_gradient, null),
			                                  Color.TRANSPARENT, Shader.TileMode.CLAMP);
			starPaint.setShader(starGradient);
			canvas.drawCircle(starX.get(i), starY.get(i), DisplayUtils.dpToPx(getContext(), 2.5f), starPaint);
		}
		
		for (int i = 0; i < dotCount; i++) {
			// randomSize falls in [0.25, 1.0), so dots range from 0.375 dp to 1.5 dp, which at
			// density 3 is about 1.1 px to 4.5 px.
			float randomSize = .25f + 1f * Random.Default.nextFloat() * 0.75f;
			float dotSize = DisplayUtils.dpToPx(getContext(), 1.5f * randomSize);
			
			// Small dots are drawn plain, larger ones get a soft glow
			if (dotSize < 2) {
				// The threshold is in pixels, and a plain dot keeps whatever alpha dotPaint last
				// received, 255 until the first glowing dot.
				dotPaint.setShader(null);
			} else {
				// Kotlin's nextInt excludes the upper bound, so the alpha is 150 to 254.
				int randomAlpha = Random.Default.nextInt(150, 255);
				dotPaint.setAlpha(randomAlpha);
				dotGradient = new RadialGradient(
						dotX.get(i), dotY.get(i), dotSize, Color.WHITE, Color.TRANSPARENT,
						Shader.TileMode.CLAMP);
				dotPaint.setShader(dotGradient);
			}
			canvas.drawCircle(dotX.get(i), dotY.get(i), dotSize, dotPaint);
		}
		
		// The sky is drawn last, over the stars and dots: transparent at the top, reaching #323f5f
		// at three quarters of the height and clamped below, so points low in the view are
		// covered; for a 1000 px view the solid colour starts at 750.
		ArrayList<Integer> colors = new ArrayList<>();
		colors.add(0x00000000);
		colors.add(Color.parseColor("#323f5f"));
		skyPaint.setShader(
				new LinearGradient(getWidth() / 2, 0,
				                   getWidth() / 2, getHeight() / 4 * 3,
				                   CollectionsKt.toIntArray(colors), null, Shader.TileMode.CLAMP));
		canvas.drawRect(0, 0, getWidth(), getHeight(), skyPaint);
	}
}
