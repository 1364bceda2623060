/*
 * Performs one deferred step on a list popup owner, chosen by action: 1 hides the list selection
 * and requests a layout, and any other value shows the popup again when its list needs it.
 */
package app.ui2;

import android.view.View;
import android.widget.PopupWindow;

public final class DelayedShowTask implements Runnable {
    public final int action;
    public final ListPopupOwner owner;

    public DelayedShowTask(ListPopupOwner owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int action = this.action;
        ListPopupOwner owner = this.owner;
        switch (action) {
            case 1:
                ListPopupView view = owner.listView;
                if (view != null) {
                    view.setListSelectionHidden(true);
                    view.requestLayout();
                    return;
                }
                return;
            default:
                View listView = owner.listView;
                // The popup is shown only when the list is attached, has more items than child
                // views, and has at most maxChildCount children. For example, 20 items with 5
                // children and a max of 8 shows it; 8 items with 8 children does not.
                if (listView != null && listView.isAttachedToWindow() && owner.listView.getCount() > owner.listView.getChildCount() && owner.listView.getChildCount() <= owner.maxChildCount) {
                    owner.popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
                    owner.show();
                    return;
                }
                return;
        }
    }
}
