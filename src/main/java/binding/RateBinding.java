package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of layout layout_rate (the rating panel included in fragment_setting). The
 * one-letter fields keep the names SettingFragment and ClickAction read.
 */
public final class RateBinding {
    /** The panel's root, shown and hidden as a whole. */
    public final ConstraintLayout n;
    /** Cancel (bt_rate_cancel). */
    public final LinearLayout b;
    /** Submit (bt_rate_ok). */
    public final LinearLayout c;
    public final ConstraintLayout clRateIcon;
    public final ConstraintLayout clRateView;
    /** The five stars, in order. */
    public final ImageView o;
    public final ImageView p;
    public final ImageView q;
    public final ImageView r;
    public final ImageView s;

    public RateBinding(ConstraintLayout n, LinearLayout b, LinearLayout c, ConstraintLayout clRateIcon,
                       ConstraintLayout clRateView, ImageView o, ImageView p, ImageView q, ImageView r, ImageView s) {
        this.n = n;
        this.b = b;
        this.c = c;
        this.clRateIcon = clRateIcon;
        this.clRateView = clRateView;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
