/*
 * When an animation ends, puts a view at +translationDistance and starts moving it to
 * -translationDistance over the stored duration.
 */
package app.airpollution;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

public final class TranslateLoopListener extends AnimatorListenerAdapter {
    public final View view;
    public final float translationDistance;
    public final long duration;

    public TranslateLoopListener(ImageView view, float translationDistance, long duration) {
        this.view = view;
        this.translationDistance = translationDistance;
        this.duration = duration;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        // Example: a distance of 300 and a duration of 60000 ms jump the view to 300 and slide it
        // 600 pixels to -300 over a minute.
        view.setTranslationX(translationDistance);
        ViewPropertyAnimator animate = view.animate();
        // The null checks only guard the call chain; if either step is null, no new movement is
        // scheduled.
        if (animate != null) {
            ViewPropertyAnimator translated = animate.translationX(-translationDistance);
            if (translated != null) {
                translated.setDuration(duration);
            }
        }
    }
}
