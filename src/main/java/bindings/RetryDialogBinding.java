package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * View binding of layout custom_view_dialog (RetryDialog). The last constructor argument is the
 * merge tag the generated code passed; it is ignored.
 */
public final class RetryDialogBinding {
    public final CardView root;
    public final TextView btNo;
    public final TextView btYes;
    public final LinearLayout loading;
    public final TextView tvMessage;
    public final TextView tvTitle;

    public RetryDialogBinding(CardView root, TextView btNo, TextView btYes, LinearLayout loading, TextView tvMessage,
            TextView tvTitle, int unused) {
        this.root = root;
        this.btNo = btNo;
        this.btYes = btYes;
        this.loading = loading;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }
}
