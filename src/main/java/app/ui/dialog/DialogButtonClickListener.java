/*
 * Click handler for the RetryDialog buttons that uses its type to choose which action on the
 * dialog to run and whether to close it.
 */
package app.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int type;
    public final RetryDialog dialog;

    public DialogButtonClickListener(RetryDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        RetryDialog dialog = this.dialog;
        // 0: positive button, otherwise: negative button
        switch (type) {
            // The positive path always ends with dismiss after running positiveAction; when no
            // action is set, dismiss is reached twice.
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Function0 action = dialog.positiveAction;
                if (action != null) {
                    action.invoke();
                }
                if (action == null) {
                    dialog.dismiss();
                }
                dialog.dismiss();
                return;
            default:
                // The negative path dismisses only when negativeAction is null; a set action runs
                // and the dialog stays open unless that action closes it.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Function0 negativeAction = dialog.negativeAction;
                if (negativeAction != null) {
                    negativeAction.invoke();
                }
                if (negativeAction == null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
