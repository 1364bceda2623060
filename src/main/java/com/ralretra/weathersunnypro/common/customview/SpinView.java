/*
 * An image view that draws its image rotated by rotation degrees about the view's centre. A
 * SpinRunnable built with this view is posted when the view is attached, and isAttached is cleared
 * on detach.
 */
package com.ralretra.weathersunnypro.common.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import animation.SpinRunnable;

import androidx.appcompat.widget.AppCompatImageView;

public final class SpinView extends AppCompatImageView {
    public float rotation;
    public boolean isAttached;
    public int speed = 83;
    public final SpinRunnable spinRunnable = new SpinRunnable(this, 2);

    public SpinView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.isAttached = true;
        post(this.spinRunnable);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.isAttached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The canvas is rotated before super draws, so only the drawn image turns, not the view's
        // bounds.
        canvas.rotate(this.rotation, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
    }

    public void setAnimationSpeed(float scale) {
        // The speed is 83 divided by the scale and truncated: a scale of 2 gives 41, and 0.5 gives
        // 166.
        this.speed = (int) (83 / scale);
    }
}
