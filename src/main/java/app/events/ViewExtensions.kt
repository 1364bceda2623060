package app.events

import android.view.View

/** Hides the view (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/** Runs the action when the view is clicked. */
fun View.setOnClick(action: () -> Unit) {
    setOnClickListener { action() }
}
