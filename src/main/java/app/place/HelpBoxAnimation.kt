/*
 * Animates a view's layout width frame by frame from the width it has when built to targetWidth,
 * asking for a new layout after each step.
 */
package app.place

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/** Animates the view's layout width from its current width to targetWidth. */
class HelpBoxAnimation(private val view: View, private val targetWidth: Int) : Animation() {
    /**
     * Read once at construction, so an unmeasured view starts from 0.
     */
    private val startWidth = view.width

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        view.layoutParams.width = (startWidth + (targetWidth - startWidth) * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
