package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of layout fragment_air_pollution_detail (the air-quality detail).
 */
public final class AirPollutionDetailBinding {
    /** The screen's root. */
    public final ConstraintLayout root;
    /** The back button (bt_back_air). */
    public final View btBackAir;
    public final ImageView ivBackAir;
    /** The CO and NO readings. */
    public final CoNoBinding coNo;
    /** The NO2 and O3 readings. */
    public final TextPairBinding no2O3;
    /** The NH3 and PM10 readings. */
    public final TextPairBinding pm10Nh3;
    /** The PM2.5 and SO2 readings. */
    public final TextPairBinding so2Pm25;
    public final ConstraintLayout lnTopViewAir;
    public final ImageView separateLineAir;
    public final TextView tvAirTitle;

    public AirPollutionDetailBinding(ConstraintLayout root, View btBackAir, ImageView ivBackAir, CoNoBinding coNo, TextPairBinding no2O3,
                                     TextPairBinding pm10Nh3, TextPairBinding so2Pm25, ConstraintLayout lnTopViewAir,
                                     ImageView separateLineAir, TextView tvAirTitle) {
        this.root = root;
        this.btBackAir = btBackAir;
        this.ivBackAir = ivBackAir;
        this.coNo = coNo;
        this.no2O3 = no2O3;
        this.pm10Nh3 = pm10Nh3;
        this.so2Pm25 = so2Pm25;
        this.lnTopViewAir = lnTopViewAir;
        this.separateLineAir = separateLineAir;
        this.tvAirTitle = tvAirTitle;
    }
}
