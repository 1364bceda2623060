/*
 * Acts on a toolbar according to action: 0 calls n on it, and any other value collapses the
 * expanded action view if there is one.
 */
package app.ui2;

import androidx.appcompat.widget.Toolbar;

import menu.ActionViewCallback;

public final class ToolbarTask implements Runnable {
    public final int action;
    public final Toolbar toolbar;

    public ToolbarTask(Toolbar toolbar, int action) {
        this.action = action;
        this.toolbar = toolbar;
    }

    public final void run() {
        int action = this.action;
        Toolbar toolbar = this.toolbar;
        switch (action) {
            case 0:
                toolbar.n();
                return;
            default:
                // The toolbar's state may be null, and so may its expanded item. Either absence
                // makes the run do nothing.
                ToolbarState toolbarState = toolbar.q0;
                ActionViewCallback expandedItem = toolbarState == null ? null : toolbarState.expandedItem;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
        }
    }
}
