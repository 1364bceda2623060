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


/**
 * Message dialog with a Retry button. The constructor binds the inflated views and throws at once
 * if any required child is missing.
 */
public final class RetryDialog extends Dialog {
    public final RetryDialogBinding binding;
    public final String message;
    public final Function0 negativeAction;
    public final Function0 positiveAction;
    public final String retryText;
    public final boolean showNoButton;
    public final String title;

    /**
     * Only the message and the positive action come from the caller. The title stays null and is
     * therefore hidden, and the No button is shown with no action, so tapping it just dismisses.
     */
    public RetryDialog(ShopActivity shopActivity, String str, Function0 actionSupplier) {
        super(shopActivity);
        Intrinsics.checkNotNullParameter(shopActivity, "context");
        this.title = null;
        this.message = str;
        this.retryText = "Retry";
        this.showNoButton = true;
        this.positiveAction = actionSupplier;
        this.negativeAction = null;
        View inflate = LayoutInflater.from(shopActivity).inflate(R.layout.custom_view_dialog, null, false);
        // Holds the ID currently being looked up, so the exception can name the first missing
        // view. For example, a layout without tv_message reports that resource name.
        int i = R.id.bt_no;
        TextView textView = (TextView) inflate.findViewById(R.id.bt_no);
        if (textView != null) {
            i = R.id.bt_yes;
            TextView textView2 = (TextView) inflate.findViewById(R.id.bt_yes);
            if (textView2 != null) {
                i = R.id.loading;
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.loading);
                if (linearLayout != null) {
                    i = R.id.tv_message;
                    TextView textView3 = (TextView) inflate.findViewById(R.id.tv_message);
                    if (textView3 != null) {
                        i = R.id.tv_title;
                        TextView textView4 = (TextView) inflate.findViewById(R.id.tv_title);
                        if (textView4 != null) {
                            this.binding = new RetryDialogBinding((CardView) inflate, textView, textView2, linearLayout, textView3, textView4, 5);
                            // Taps outside do not close the dialog. Cancelability is left as is,
                            // so the back key still can.
                            setCanceledOnTouchOutside(false);
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before setContentView below; requesting a window feature after content is added
        // throws.
        requestWindowFeature(1);
        RetryDialogBinding retryDialogBinding = this.binding;
        setContentView((CardView) retryDialogBinding.root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(17170445);
        }
        ((TextView) retryDialogBinding.tvMessage).setText(this.message);
        ((TextView) retryDialogBinding.btYes).setText(this.retryText);
        // Always true for dialogs built by this constructor.
        if (this.showNoButton) {
            TextView textView = (TextView) retryDialogBinding.btNo;
            Intrinsics.checkNotNullExpressionValue(textView, "btNo");
            DensityUtils.show(textView);
        } else {
            TextView textView2 = (TextView) retryDialogBinding.btNo;
            Intrinsics.checkNotNullExpressionValue(textView2, "btNo");
            DensityUtils.hide(textView2);
        }
        String str = this.title;
        // A null or blank title hides the title view, so no empty header row appears.
        if (str == null || StringsKt.isBlank(str)) {
            TextView textView3 = (TextView) retryDialogBinding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(textView3, "tvTitle");
            DensityUtils.hide(textView3);
        } else {
            TextView textView4 = (TextView) retryDialogBinding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(textView4, "tvTitle");
            DensityUtils.show(textView4);
            ((TextView) retryDialogBinding.tvTitle).setText(str);
        }
        ((TextView) retryDialogBinding.btYes).setOnClickListener(new DialogButtonClickListener(this, 0));
        ((TextView) retryDialogBinding.btNo).setOnClickListener(new DialogButtonClickListener(this, 1));
    }
}
