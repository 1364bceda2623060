/*
 * Paints a night sky: 20 bright and 350 faint stars scattered over the top 60% of the screen, then
 * a sky gradient laid over them. Star positions are picked once in the constructor and kept in
 * parallel X and Y lists indexed by star. onDraw reads these lists on every pass, but draws the
 * faint stars' size and brightness from Random again each time, so each redraw gives a slightly
 * different twinkle. Positions come from the whole screen's display metrics, not from the view's
 * own size.
 */
package com.ralretra.weathersunnypro.common.customview;

import kotlin.collections.CollectionsKt;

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

import com.ralretra.weathersunnypro.R;

import androidx.core.content.res.ResourcesCompat;

import app.events.DensityUtils;

import java.util.ArrayList;

import kotlin.random.Random;

public final class StarNight extends View {
    /**
     * Length of faintStarXs and faintStarYs; onDraw loops up to this count and indexes both lists
     * with it, so the lists and the count must stay equal.
     */
    public final int faintStarCount;
    public final ArrayList<Float> faintStarYs;
    public final Paint faintStarPaint;
    public final ArrayList<Float> faintStarXs;
    public final int starCount;
    /**
     * Parallel to starXs: index i of both lists is one star. Y is drawn from [0, 0.6 × screen
     * height), so on a 2000 px tall screen every star stays above y = 1200.
     */
    public final ArrayList<Float> starYs;
    public final ArrayList<Float> starXs;
    public final Paint starPaint;
    public final Paint skyPaint;

    public StarNight(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.starCount = 20;
        this.faintStarCount = 350;
        int i = this.starCount;
        ArrayList arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            // X is uniform in [0, screen width) because nextFloat returns a value in [0, 1). The
            // width is the display's, so a view narrower than the screen clips some stars.
            arrayList.add(Float.valueOf(Random.Default.nextFloat() * Resources.getSystem().getDisplayMetrics().widthPixels));
        }
        this.starXs = arrayList;
        int i3 = this.starCount;
        ArrayList arrayList2 = new ArrayList(i3);
        for (int i4 = 0; i4 < i3; i4++) {
            arrayList2.add(Float.valueOf((Random.Default.nextFloat() * Resources.getSystem().getDisplayMetrics().heightPixels) * 0.6f));
        }
        this.starYs = arrayList2;
        this.starPaint = new Paint(1);
        Context context2 = getContext();
        float n = DensityUtils.dpToPx(context2, 5.0f);
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        new RadialGradient(0.0f, 0.0f, n, -1, 0, tileMode);
        int i5 = this.faintStarCount;
        ArrayList arrayList3 = new ArrayList(i5);
        for (int i6 = 0; i6 < i5; i6++) {
            arrayList3.add(Float.valueOf(Random.Default.nextFloat() * Resources.getSystem().getDisplayMetrics().widthPixels));
        }
        this.faintStarXs = arrayList3;
        int i7 = this.faintStarCount;
        ArrayList arrayList4 = new ArrayList(i7);
        for (int i8 = 0; i8 < i7; i8++) {
            arrayList4.add(Float.valueOf((Random.Default.nextFloat() * Resources.getSystem().getDisplayMetrics().heightPixels) * 0.6f));
        }
        this.faintStarYs = arrayList4;
        this.faintStarPaint = new Paint(1);
        Context context3 = getContext();
        float n2 = DensityUtils.dpToPx(context3, 5.0f);
        Shader.TileMode tileMode2 = Shader.TileMode.CLAMP;
        new RadialGradient(0.0f, 0.0f, n2, -1, 0, tileMode2);
        this.skyPaint = new Paint(1);
        this.starPaint.setColor(-1);
        this.faintStarPaint.setColor(-1);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each bright star gets its own radial gradient centred on it, fading from the
        // star_gradient colour to transparent at 2.5 dp. That is the same radius as the circle, so
        // the disc shows as a soft dot rather than a hard edge.
        for (int i = 0; i < this.starCount; i++) {
            float floatValue = this.starXs.get(i).floatValue();
            float floatValue2 = this.starYs.get(i).floatValue();
            Context context = getContext();
            float n = DensityUtils.dpToPx(context, 2.5f);
            RadialGradient radialGradient = new RadialGradient(floatValue, floatValue2, n, ResourcesCompat.getColor(getResources(), R.color.star_gradient, null), 0, Shader.TileMode.CLAMP);
            this.starPaint.setShader(radialGradient);
            float floatValue3 = this.starXs.get(i).floatValue();
            float floatValue4 = this.starYs.get(i).floatValue();
            Context context2 = getContext();
            canvas.drawCircle(floatValue3, floatValue4, DensityUtils.dpToPx(context2, 2.5f), this.starPaint);
        }
        for (int i3 = 0; i3 < this.faintStarCount; i3++) {
            Context context3 = getContext();
            // Random radius; only stars large enough get a radial glow
            float n2 = DensityUtils.dpToPx(context3, (0.25f + (Random.Default.nextFloat() * 0.75f)) * 1.5f);
            // The radius in dp runs from 0.375 (0.25 × 1.5) to 1.5 (1.0 × 1.5). The 2.0 test is
            // applied to the value after dpToPx, so which stars get a glow depends on that
            // conversion.
            if (n2 < 2.0f) {
                this.faintStarPaint.setShader(null);
            } else {
                // nextInt's upper bound is exclusive, so alpha is 150 to 254. Stars that skip this
                // branch keep whatever alpha the paint last had.
                this.faintStarPaint.setAlpha(Random.Default.nextInt(150, 255));
                RadialGradient radialGradient2 = new RadialGradient(this.faintStarXs.get(i3).floatValue(), this.faintStarYs.get(i3).floatValue(), n2, -1, 0, Shader.TileMode.CLAMP);
                this.faintStarPaint.setShader(radialGradient2);
            }
            canvas.drawCircle(this.faintStarXs.get(i3).floatValue(), this.faintStarYs.get(i3).floatValue(), n2, this.faintStarPaint);
        }
        // The sky runs from fully transparent (colour 0) at the top to #323f5f at three quarters
        // of the height, and is clamped below that. It is drawn after the stars, so it tints them
        // more the lower they sit. For a 1000 px tall view the end point is (1000 / 4) × 3 = 750.
        ArrayList arrayList = new ArrayList();
        arrayList.add(0);
        arrayList.add(Integer.valueOf(Color.parseColor("#323f5f")));
        this.skyPaint.setShader(new LinearGradient(getWidth() / 2, 0.0f, getWidth() / 2, (getHeight() / 4) * 3, CollectionsKt.toIntArray(arrayList), null, Shader.TileMode.CLAMP));
        canvas.drawRect(0.0f, 0.0f, getWidth(), getHeight(), this.skyPaint);
    }
}
