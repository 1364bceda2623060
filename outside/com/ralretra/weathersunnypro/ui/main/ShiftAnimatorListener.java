package com.ralretra.weathersunnypro.ui.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import h.q.c.h_2;

/**
 * Once an animation ends, moves the view to the given offset and animates it
 * to the negated distance over a fixed duration.
 */
public final class ShiftAnimatorListener extends AnimatorListenerAdapter {

    public final View view;

    public final float offset;

    public final float distance;

    public ShiftAnimatorListener(View view, float offset, float distance) {
        this.view = view;
        this.offset = offset;
        this.distance = distance;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        h_2.f(animator, "animation");
        super.onAnimationEnd(animator);
        View view = this.view;
        float offset = this.offset;
        float distance = this.distance;
        // Offset and distance are independent. Offset 300 with distance 300 slides from 300 to
        // -300, which is 600 px.
        view.setTranslationX(offset);
        // The duration is fixed at 90000 ms (90 seconds). The animator starts itself on the next
        // frame.
        view.animate().translationX(-distance).setDuration(90000L);
    }
}
