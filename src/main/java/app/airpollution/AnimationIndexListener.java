/*
 * An animator listener whose end callback is the same for every stored index: it checks that the
 * animator is non-null, then passes it to the adapter's default end handling.
 */
package app.airpollution;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationIndexListener extends AnimatorListenerAdapter {
    public final int stateIndex;

    public AnimationIndexListener(int state) {
        this.stateIndex = state;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The index only picks a branch, and all four branches are identical, so any int,
        // negatives included, behaves the same. A null animator throws from the Kotlin check.
        switch (stateIndex) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                super.onAnimationEnd(animator);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                super.onAnimationEnd(animator);
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                super.onAnimationEnd(animator);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                super.onAnimationEnd(animator);
                return;

        }
    }
}
