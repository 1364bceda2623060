/*
 * Creates a LoadingDialog that the back key cannot cancel and that has no cancel listener, so it
 * closes only when code dismisses it.
 */
package app.ui.dialog;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialogHolder {
    public final LoadingDialog dialog;

    public LoadingDialogHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setCancelable(false);
        loadingDialog.setOnCancelListener(null);
        this.dialog = loadingDialog;
    }
}
