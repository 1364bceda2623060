package com.ralretra.weathersunnypro.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretra.weathersunnypro.common.customview.TemperatureRangeBar;

/**
 * View binding of layout item_daily_forecast (one row of the daily forecast). The one-letter
 * fields keep the names DailyForecastAdapter and DayViewHolder read.
 */
public final class ItemDailyForecastBinding {
    /** The row's root. */
    public final ConstraintLayout a;
    /** iv_weather_icon_daily */
    public final ImageView b;
    /** ln_weather_icon_daily */
    public final LinearLayout c;
    /** tv_day */
    public final TextView d;
    /** tv_day_max_temp */
    public final TextView e;
    /** tv_day_min_temp */
    public final TextView f;
    /** tv_probability_precipitation_daily */
    public final TextView g;
    /** view_temp_range_color */
    public final TemperatureRangeBar h;

    public ItemDailyForecastBinding(ConstraintLayout a, ImageView b, LinearLayout c, TextView d, TextView e, TextView f, TextView g, TemperatureRangeBar h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
