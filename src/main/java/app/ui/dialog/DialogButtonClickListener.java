package app.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves both dialog buttons: type 0 is the positive button, and any other
 * value is the negative one.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final int type;
    public final RetryDialog dialog;

    public DialogButtonClickListener(RetryDialog retryDialog, int i) {
        this.type = i;
        this.dialog = retryDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        RetryDialog retryDialog = this.dialog;
        // 0: positive button, otherwise: negative button
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(retryDialog, "this$0");
                Function0 supplier = retryDialog.positiveAction;
                if (supplier != null) {
                    supplier.invoke();
                }
                if (supplier == null) {
                    retryDialog.dismiss();
                }
                // Runs whether or not an action was set, so the positive button always closes the
                // dialog.
                retryDialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(retryDialog, "this$0");
                Function0 supplier2 = retryDialog.negativeAction;
                if (supplier2 != null) {
                    supplier2.invoke();
                }
                // When a negative action is set, the dialog stays open; closing it is left to that
                // action.
                if (supplier2 == null) {
                    retryDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
