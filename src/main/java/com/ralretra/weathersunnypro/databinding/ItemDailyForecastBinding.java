package com.ralretra.weathersunnypro.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretra.weathersunnypro.common.customview.TemperatureRangeBar;

/**
 * View binding of layout item_daily_forecast (one row of the daily forecast).
 */
public final class ItemDailyForecastBinding {
    /** The row's root. */
    public final ConstraintLayout root;
    /** iv_weather_icon_daily */
    public final ImageView ivWeatherIconDaily;
    /** ln_weather_icon_daily */
    public final LinearLayout lnWeatherIconDaily;
    /** tv_day */
    public final TextView tvDay;
    /** tv_day_max_temp */
    public final TextView tvDayMaxTemp;
    /** tv_day_min_temp */
    public final TextView tvDayMinTemp;
    /** tv_probability_precipitation_daily */
    public final TextView tvProbabilityPrecipitationDaily;
    /** view_temp_range_color */
    public final TemperatureRangeBar viewTempRangeColor;

    public ItemDailyForecastBinding(ConstraintLayout root, ImageView ivWeatherIconDaily, LinearLayout lnWeatherIconDaily, TextView tvDay, TextView tvDayMaxTemp, TextView tvDayMinTemp, TextView tvProbabilityPrecipitationDaily, TemperatureRangeBar viewTempRangeColor) {
        this.root = root;
        this.ivWeatherIconDaily = ivWeatherIconDaily;
        this.lnWeatherIconDaily = lnWeatherIconDaily;
        this.tvDay = tvDay;
        this.tvDayMaxTemp = tvDayMaxTemp;
        this.tvDayMinTemp = tvDayMinTemp;
        this.tvProbabilityPrecipitationDaily = tvProbabilityPrecipitationDaily;
        this.viewTempRangeColor = viewTempRangeColor;
    }
}
