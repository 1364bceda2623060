/*
 * Applies an animator's current float to ClearTextEndIconDelegate's icon view d. Kind 0 uses it as
 * both X and Y scale, and any other kind uses it as alpha. ClearTextEndIconDelegate.r uses kind 0
 * for its 0.8-to-1 scale and kind 1 for both fades.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class IndicatorAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ClearTextEndIconDelegate owner;

    public IndicatorAnimationUpdater(ClearTextEndIconDelegate owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        ClearTextEndIconDelegate delegate = owner;
        switch (kind) {
            case 0:
                // Using one value on both axes keeps scaling uniform. For example, 0.9 shrinks the
                // view by 10 percent each way.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View iconView = delegate.d;
                iconView.setScaleX(floatValue);
                iconView.setScaleY(floatValue);
                return;
            default:
                delegate.d.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
