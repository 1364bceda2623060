/*
 * Holds a content URI plus a flag for whether changes under its descendants also count, with value
 * equality over both fields.
 */
package app.work

import android.net.Uri

class ContentUriTrigger {
    constructor(triggerForDescendants: Boolean, uri: Uri) {
        this.uri = uri
        this.triggerForDescendants = triggerForDescendants
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        // Requires the exact same runtime class, so a subclass instance never equals a base
        // instance even with equal fields.
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val that = o as ContentUriTrigger
        return if (uri != that.uri) {
            false
        } else {
            triggerForDescendants == that.triggerForDescendants
        }
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + triggerForDescendants.hashCode()
        return result
    }

    val uri: Uri
    val triggerForDescendants: Boolean
}
