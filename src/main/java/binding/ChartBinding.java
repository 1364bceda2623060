package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretra.weathersunnypro.ui.main.chart.ChartScrollView;
import com.ralretra.weathersunnypro.ui.main.chart.ChartView;

/**
 * View binding of layout fragment_chart (the hourly chart). The one-letter fields keep the names
 * ChartFragment, ChartSelectionListener, CallbackDispatcher and NativeAdListener read.
 */
public final class ChartBinding {
    /** The screen's root. */
    public final ConstraintLayout a;
    public final ImageView b;
    /** The native ad's container (ad_view_chart). */
    public final ConstraintLayout c;
    /** The back button (bt_back). */
    public final ImageView d;
    /** The root again, where the popups are anchored. */
    public final ConstraintLayout e;
    public final ChartView f;
    public final LinearLayout g;
    /** The frame the native ad goes into (mrec_ad_view_chart). */
    public final FrameLayout h;
    /** The list of days (rv_list). */
    public final RecyclerView i;
    public final ChartScrollView j;
    /** The shown day's title (tv_current_date). */
    public final TextView k;
    /** The day's summary (tv_daily_des). */
    public final TextView l;
    public final TextView m;
    public final TextView n;
    public final View o;

    public ChartBinding(ConstraintLayout a, ImageView b, ConstraintLayout c, ImageView d, ConstraintLayout e, ChartView f,
                        LinearLayout g, FrameLayout h, RecyclerView i, ChartScrollView j, TextView k, TextView l,
                        TextView m, TextView n, View o) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }
}
