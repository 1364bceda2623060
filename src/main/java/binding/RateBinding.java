package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of layout layout_rate (the rating panel included in fragment_setting).
 */
public final class RateBinding {
    /** The panel's root, shown and hidden as a whole. */
    public final ConstraintLayout root;
    /** Cancel (bt_rate_cancel). */
    public final LinearLayout btRateCancel;
    /** Submit (bt_rate_ok). */
    public final LinearLayout btRateOk;
    public final ConstraintLayout clRateIcon;
    public final ConstraintLayout clRateView;
    /** The five stars, in order. */
    public final ImageView ivStar1;
    public final ImageView ivStar2;
    public final ImageView ivStar3;
    public final ImageView ivStar4;
    public final ImageView ivStar5;

    public RateBinding(ConstraintLayout root, LinearLayout btRateCancel, LinearLayout btRateOk, ConstraintLayout clRateIcon,
                       ConstraintLayout clRateView, ImageView ivStar1, ImageView ivStar2, ImageView ivStar3, ImageView ivStar4, ImageView ivStar5) {
        this.root = root;
        this.btRateCancel = btRateCancel;
        this.btRateOk = btRateOk;
        this.clRateIcon = clRateIcon;
        this.clRateView = clRateView;
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.ivStar4 = ivStar4;
        this.ivStar5 = ivStar5;
    }
}
