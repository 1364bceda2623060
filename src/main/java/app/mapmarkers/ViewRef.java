/*
 * Mutable holder for one View reference, which is null until assigned.
 */
package app.mapmarkers;

import android.view.View;

public final class ViewRef {
    public View view;
}
