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
 * View binding of layout fragment_chart (the hourly chart).
 */
public final class ChartBinding {
    /** The screen's root. */
    public final ConstraintLayout root;
    public final ImageView adLabelChart;
    /** The native ad's container (ad_view_chart). */
    public final ConstraintLayout adViewChart;
    /** The back button (bt_back). */
    public final ImageView btBack;
    /** The root again, where the popups are anchored. */
    public final ConstraintLayout popupAnchor;
    public final ChartView chartView;
    public final LinearLayout llScreenTitle;
    /** The frame the native ad goes into (mrec_ad_view_chart). */
    public final FrameLayout mrecAdViewChart;
    /** The list of days (rv_list). */
    public final RecyclerView rvList;
    public final ChartScrollView scrollView;
    /** The shown day's title (tv_current_date). */
    public final TextView tvCurrentDate;
    /** The day's summary (tv_daily_des). */
    public final TextView tvDailyDes;
    public final TextView tvDailySummary;
    public final TextView tvTest;
    public final View vLine;

    public ChartBinding(ConstraintLayout root, ImageView adLabelChart, ConstraintLayout adViewChart, ImageView btBack, ConstraintLayout popupAnchor, ChartView chartView,
                        LinearLayout llScreenTitle, FrameLayout mrecAdViewChart, RecyclerView rvList, ChartScrollView scrollView, TextView tvCurrentDate, TextView tvDailyDes,
                        TextView tvDailySummary, TextView tvTest, View vLine) {
        this.root = root;
        this.adLabelChart = adLabelChart;
        this.adViewChart = adViewChart;
        this.btBack = btBack;
        this.popupAnchor = popupAnchor;
        this.chartView = chartView;
        this.llScreenTitle = llScreenTitle;
        this.mrecAdViewChart = mrecAdViewChart;
        this.rvList = rvList;
        this.scrollView = scrollView;
        this.tvCurrentDate = tvCurrentDate;
        this.tvDailyDes = tvDailyDes;
        this.tvDailySummary = tvDailySummary;
        this.tvTest = tvTest;
        this.vLine = vLine;
    }
}
