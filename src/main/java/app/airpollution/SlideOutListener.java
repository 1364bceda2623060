/*
 * When its animation ends, resets a view to a start position and starts a new long slide to
 * -slideDistance.
 */
package app.airpollution;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

public final class SlideOutListener extends AnimatorListenerAdapter {
    public final View view;
    public final float startX;
    public final float slideDistance;

    public SlideOutListener(ImageView view, float startX, float slideDistance) {
        this.view = view;
        this.startX = startX;
        this.slideDistance = slideDistance;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        view.setTranslationX(startX);
        // 90000 ms gives a 90-second slide from startX to -slideDistance; for example, 200 to -500
        // covers 700 pixels.
        view.animate().translationX(-slideDistance).setDuration(90000L);
    }
}
