package app.ui2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of layout item_date (one day of the chart's date list). The last constructor
 * argument is the generated code's layout id and is not kept.
 */
public final class LayoutBinding {
    public final RelativeLayout root;
    /** The premium mark of a locked day (iv_premium). */
    public final ImageView image;
    public final LinearLayout weekDayLayout;
    /** The highlighted box (rl_date). */
    public final RelativeLayout container;
    /** The day of the month (tv_date). */
    public final TextView primaryText;
    /** The weekday (tv_week_day). */
    public final TextView secondaryText;

    public LayoutBinding(RelativeLayout root, ImageView image, LinearLayout weekDayLayout, RelativeLayout container,
                         TextView primaryText, TextView secondaryText, int layoutId) {
        this.root = root;
        this.image = image;
        this.weekDayLayout = weekDayLayout;
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
