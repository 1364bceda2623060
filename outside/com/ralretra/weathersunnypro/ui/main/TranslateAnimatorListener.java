/*
 * Restarts a horizontal sweep each time the watched animation finishes, jumping the view to
 * +distance and then animating toward -distance.
 */
package com.ralretra.weathersunnypro.ui.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import h.q.c.h_2;

/**
 * Once an animation ends, moves the view to the given offset and animates it
 * to the opposite side over the given duration.
 */
public final class TranslateAnimatorListener extends AnimatorListenerAdapter {

    public final View view;

    public final float distance;

    public final long duration;

    public TranslateAnimatorListener(View view, float distance, long duration) {
        this.view = view;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        h_2.f(animator, "animation");
        super.onAnimationEnd(animator);
        View view = this.view;
        float distance = this.distance;
        long duration = this.duration;
        // Setting the start position first means each pass covers twice the distance, e.g.
        // distance 300 gives a 600-pixel move from +300 to -300.
        view.setTranslationX(distance);
        ViewPropertyAnimator animate = view.animate();
        // If either step of the chain yields null, the view is left sitting at +distance with no
        // new animation.
        if (animate != null) {
            ViewPropertyAnimator translationX = animate.translationX(-distance);
            if (translationX != null) {
                translationX.setDuration(duration);
            }
        }
    }

}
