package binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of menu_list, the place list's menu (edit, units); PlaceListFragment builds it. */
public final class PopupMenuBinding {
    public final ConstraintLayout btCelsius;
    public final ConstraintLayout btEditList;
    public final ConstraintLayout btFahrenheit;
    public final ConstraintLayout btHpa;
    public final ConstraintLayout btKmh;
    public final ConstraintLayout btMmhg;
    public final ConstraintLayout btMph;
    public final ConstraintLayout btMs;
    public final ImageView ivCheckCelsius;
    public final ImageView ivCheckFahrenheit;
    public final ImageView ivCheckHpa;
    public final ImageView ivCheckKmh;
    public final ImageView ivCheckMmhg;
    public final ImageView ivCheckMph;
    public final ImageView ivCheckMs;

    public PopupMenuBinding(ConstraintLayout btCelsius, ConstraintLayout btEditList, ConstraintLayout btFahrenheit,
                            ConstraintLayout btHpa, ConstraintLayout btKmh, ConstraintLayout btMmhg,
                            ConstraintLayout btMph, ConstraintLayout btMs, ImageView ivCheckCelsius,
                            ImageView ivCheckFahrenheit, ImageView ivCheckHpa, ImageView ivCheckKmh,
                            ImageView ivCheckMmhg, ImageView ivCheckMph, ImageView ivCheckMs) {
        this.btCelsius = btCelsius;
        this.btEditList = btEditList;
        this.btFahrenheit = btFahrenheit;
        this.btHpa = btHpa;
        this.btKmh = btKmh;
        this.btMmhg = btMmhg;
        this.btMph = btMph;
        this.btMs = btMs;
        this.ivCheckCelsius = ivCheckCelsius;
        this.ivCheckFahrenheit = ivCheckFahrenheit;
        this.ivCheckHpa = ivCheckHpa;
        this.ivCheckKmh = ivCheckKmh;
        this.ivCheckMmhg = ivCheckMmhg;
        this.ivCheckMph = ivCheckMph;
        this.ivCheckMs = ivCheckMs;
    }
}
