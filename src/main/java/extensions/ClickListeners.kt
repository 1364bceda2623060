package extensions

import android.view.View

/** Runs the action when the view is clicked. */
fun setClickListener(view: View, action: () -> Unit) {
    view.setOnClickListener { action() }
}
