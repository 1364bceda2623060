package util

import android.view.View
import extensions.setClickListener

/** Runs the action when the view is clicked. */
fun View.setOnClickAction(action: () -> Unit) = setClickListener(this, action)
