package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretra.weathersunnypro.R;

/**
 * View binding of the weather page's header: the included layout_main_info_weather and the
 * refresh-location icon beside it in fragment_main.
 */
public final class MainInfoBinding {
    /** The refresh-location icon; it spins while the current location is refreshed. */
    public final ImageView ivRefreshLocation;
    /** The header (root of the included layout). */
    public final ConstraintLayout layoutMainInfoWeatherIncluded;
    /** The title block: place name, temperature, condition, low/high and the sub line. */
    public final LinearLayout titleBlock;
    /** The place name. */
    public final TextView tvCity;
    /** The small temperature line that fades in as the page scrolls. */
    public final TextView tvSubTemp;
    public final TextView tvTemp;
    public final TextView tvDescription;
    public final TextView tvLowHighTemp;

    private MainInfoBinding(View pageRoot) {
        this.ivRefreshLocation = pageRoot.findViewById(R.id.iv_refresh_location);
        this.layoutMainInfoWeatherIncluded = pageRoot.findViewById(R.id.layout_main_info_weather_included);
        this.tvCity = pageRoot.findViewById(R.id.tv_city);
        this.titleBlock = (LinearLayout) this.tvCity.getParent();
        this.tvSubTemp = pageRoot.findViewById(R.id.tv_sub_temp);
        this.tvTemp = pageRoot.findViewById(R.id.tv_temp);
        this.tvDescription = pageRoot.findViewById(R.id.tv_description);
        this.tvLowHighTemp = pageRoot.findViewById(R.id.tv_low_high_temp);
    }

    /** Binds the header views found under the page's root view. */
    public static MainInfoBinding bind(View pageRoot) {
        return new MainInfoBinding(pageRoot);
    }
}
