package app.ext

import android.view.View

/** Runs the action when the view is clicked (the place list's buttons). */
fun View.setClickListener(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
