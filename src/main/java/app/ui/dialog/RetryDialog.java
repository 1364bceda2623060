/*
 * Builds a retry dialog for ShopActivity from the custom_view_dialog layout. The constructor
 * inflates the layout and binds its views, failing fast if any is missing. onCreate fills in the
 * text, shows or hides the title and the no button, and attaches DialogButtonClickListener
 * instances that run positiveAction or negativeAction. The binding must be in place before
 * onCreate, which reads it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import kotlin.jvm.functions.Function0;

import bindings.RetryDialogBinding;

import com.ralretra.weathersunnypro.R;
import com.ralretra.weathersunnypro.ui.shop.ShopActivity;


import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.events.DensityUtils;


public final class RetryDialog extends Dialog {
    public final RetryDialogBinding binding;
    public final String message;
    public final Function0 negativeAction;
    public final Function0 positiveAction;
    public final String retryText;
    public final boolean showNoButton;
    public final String title;

    /**
     * Only message and positiveAction come from the caller; title is null, the button reads Retry,
     * the no button is shown and there is no negative action.
     */
    public RetryDialog(ShopActivity activity, String message, Function0 positiveAction) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "context");
        this.title = null;
        this.message = message;
        this.retryText = "Retry";
        this.showNoButton = true;
        this.positiveAction = positiveAction;
        this.negativeAction = null;
        View root = LayoutInflater.from(activity).inflate(R.layout.custom_view_dialog, null, false);
        // missingId is advanced before each lookup, so the exception names the first view that is
        // absent; for example, a missing tv_message reports that ID even though bt_no, bt_yes and
        // loading were found.
        int missingId = R.id.bt_no;
        TextView btNo = root.findViewById(R.id.bt_no);
        if (btNo != null) {
            missingId = R.id.bt_yes;
            TextView btYes = root.findViewById(R.id.bt_yes);
            if (btYes != null) {
                missingId = R.id.loading;
                LinearLayout loading = root.findViewById(R.id.loading);
                if (loading != null) {
                    missingId = R.id.tv_message;
                    TextView tvMessage = root.findViewById(R.id.tv_message);
                    if (tvMessage != null) {
                        missingId = R.id.tv_title;
                        TextView tvTitle = root.findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                            this.binding = new RetryDialogBinding((CardView) root, btNo, btYes, loading, tvMessage, tvTitle, 5);
                            // Touches outside the card do not close the dialog, so it ends through
                            // its buttons or the back key.
                            setCanceledOnTouchOutside(false);
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which is why it comes first after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        RetryDialogBinding retryDialogBinding = this.binding;
        setContentView(retryDialogBinding.root);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated card visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        retryDialogBinding.tvMessage.setText(this.message);
        retryDialogBinding.btYes.setText(this.retryText);
        if (this.showNoButton) {
            TextView btNo = retryDialogBinding.btNo;
            Intrinsics.checkNotNullExpressionValue(btNo, "btNo");
            DensityUtils.show(btNo);
        } else {
            TextView btNo = retryDialogBinding.btNo;
            Intrinsics.checkNotNullExpressionValue(btNo, "btNo");
            DensityUtils.hide(btNo);
        }
        String title = this.title;
        // A null or whitespace-only title hides the title view; with this constructor the title is
        // always null, so the view is always hidden.
        if (title == null || StringsKt.isBlank(title)) {
            TextView tvTitle = retryDialogBinding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
            DensityUtils.hide(tvTitle);
        } else {
            TextView tvTitle = retryDialogBinding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
            DensityUtils.show(tvTitle);
            retryDialogBinding.tvTitle.setText(title);
        }
        // Type 0 runs the positive path and type 1 the negative path of DialogButtonClickListener.
        retryDialogBinding.btYes.setOnClickListener(new DialogButtonClickListener(this, 0));
        retryDialogBinding.btNo.setOnClickListener(new DialogButtonClickListener(this, 1));
    }
}
