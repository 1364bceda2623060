package app.events

import android.view.View
import extensions.setClickListener

/** Hides the view (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/** Runs the action when the view is clicked. */
fun View.setOnClick(action: () -> Unit) = setClickListener(this, action)

/** Runs the action when the view is clicked. */
infix fun View.doAfterClick(action: () -> Unit) = setClickListener(this, action)

fun View.goneView() {
    visibility = View.GONE
}

fun View.visibleView() {
    visibility = View.VISIBLE
}
