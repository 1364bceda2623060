package app.shop;

import android.view.animation.Interpolator;

/**
 * Returns 0 for input 0. A decay of zero makes that first value NaN.
 */
public final class DampedSineInterpolator implements Interpolator {
    public double decay;
    public double frequency;

    // 1 - e^(-t / decay) * cos(frequency * t): an oscillation that settles at 1
    @Override
    public final float getInterpolation(float input) {
        return (float) (-1 * Math.pow(Math.E, -input / decay) * Math.cos(frequency * input) + 1);
    }
}
