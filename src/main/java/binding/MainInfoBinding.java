package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretra.weathersunnypro.R;

/**
 * View binding of the weather page's header: the included layout_main_info_weather and the
 * refresh-location icon beside it in fragment_main. The one-letter fields keep the names the page's
 * helpers (ScrollListener, WeatherFragmentActions, WeatherFragmentObserver) read.
 */
public final class MainInfoBinding {
    /** The refresh-location icon; it spins while the current location is refreshed. */
    public final ImageView b;
    /** The header (root of the included layout). */
    public final ConstraintLayout d;
    /** The title block: place name, temperature, condition, low/high and the sub line. */
    public final LinearLayout n;
    /** The place name. */
    public final TextView q;
    /** The small temperature line that fades in as the page scrolls. */
    public final TextView r;
    public final TextView tvTemp;
    public final TextView tvDescription;
    public final TextView tvLowHighTemp;
    /** The names the place preview (DispatchFunction 8) reads: low/high, temperature, condition. */
    public final TextView o;
    public final TextView p;
    public final TextView s;

    private MainInfoBinding(View pageRoot) {
        this.b = pageRoot.findViewById(R.id.iv_refresh_location);
        this.d = pageRoot.findViewById(R.id.layout_main_info_weather_included);
        this.q = pageRoot.findViewById(R.id.tv_city);
        this.n = (LinearLayout) this.q.getParent();
        this.r = pageRoot.findViewById(R.id.tv_sub_temp);
        this.tvTemp = pageRoot.findViewById(R.id.tv_temp);
        this.tvDescription = pageRoot.findViewById(R.id.tv_description);
        this.tvLowHighTemp = pageRoot.findViewById(R.id.tv_low_high_temp);
        this.o = tvLowHighTemp;
        this.p = tvTemp;
        this.s = tvDescription;
    }

    /** Binds the header views found under the page's root view. */
    public static MainInfoBinding bind(View pageRoot) {
        return new MainInfoBinding(pageRoot);
    }
}
