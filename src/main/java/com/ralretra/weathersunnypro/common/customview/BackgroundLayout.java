/*
 * Gives a LinearLayout a solid rectangular background whose colour and corner radius are set
 * separately. Each setter stores its value and builds a new GradientDrawable from both stored
 * values.
 */
package com.ralretra.weathersunnypro.common.customview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.ralretra.weathersunnypro.R;

import app.events.DensityUtils;

public final class BackgroundLayout extends LinearLayout {
    public float cornerRadius;
    public int baseColor;

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = ContextCompat.getColor(getContext(), R.color.colorBottomSheetActionBackgroundDark);
        // Kept, so a radius set before any colour keeps this default colour.
        this.baseColor = color;
        // cornerRadius is still 0 here, so the first background has square corners.
        applyBackground(this.cornerRadius, color);
    }

    public final void applyBackground(float cornerRadius, int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE, the shape the corner radius applies to.
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(cornerRadius);
        setBackground(gradientDrawable);
    }

    public final void setBaseColor(int baseColor) {
        this.baseColor = baseColor;
        applyBackground(this.cornerRadius, baseColor);
    }

    public final void setCornerRadius(float cornerRadius) {
        Context context = getContext();
        // The argument is in dp and is stored in pixels, so a later setBaseColor reuses the
        // converted radius.
        this.cornerRadius = DensityUtils.dpToPx(context, cornerRadius);
        applyBackground(this.cornerRadius, this.baseColor);
    }
}
