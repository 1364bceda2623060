package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of layout fragment_air_pollution_detail (the air-quality detail). The one-letter
 * fields keep the names AirPollutionDetailFragment reads.
 */
public final class AirPollutionDetailBinding {
    /** The screen's root. */
    public final ConstraintLayout a;
    /** The back button (bt_back_air). */
    public final View b;
    public final ImageView ivBackAir;
    /** The CO and NO readings. */
    public final CoNoBinding d;
    /** The NO2 and O3 readings. */
    public final TextPairBinding n;
    /** The NH3 and PM10 readings. */
    public final TextPairBinding o;
    /** The PM2.5 and SO2 readings. */
    public final TextPairBinding so2Pm25;
    public final ConstraintLayout lnTopViewAir;
    public final ImageView separateLineAir;
    public final TextView tvAirTitle;

    public AirPollutionDetailBinding(ConstraintLayout a, View b, ImageView ivBackAir, CoNoBinding d, TextPairBinding n,
                                     TextPairBinding o, TextPairBinding so2Pm25, ConstraintLayout lnTopViewAir,
                                     ImageView separateLineAir, TextView tvAirTitle) {
        this.a = a;
        this.b = b;
        this.ivBackAir = ivBackAir;
        this.d = d;
        this.n = n;
        this.o = o;
        this.so2Pm25 = so2Pm25;
        this.lnTopViewAir = lnTopViewAir;
        this.separateLineAir = separateLineAir;
        this.tvAirTitle = tvAirTitle;
    }
}
