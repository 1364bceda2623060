package com.ralretra.weathersunnypro.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretra.weathersunnypro.R;

/**
 * View binding of layout item_hourly_forecast (one hour of the hourly forecast).
 */
public final class ItemHourlyForecastBinding {
    /** The row's root. */
    public final ConstraintLayout root;
    public final TextView tvHour;
    public final ImageView ivWeatherIcon;
    public final TextView tvProbabilityPrecipitation;
    public final TextView tvTemperature;

    private ItemHourlyForecastBinding(ConstraintLayout root) {
        this.root = root;
        this.tvHour = root.findViewById(R.id.tv_hour);
        this.ivWeatherIcon = root.findViewById(R.id.iv_weather_icon_hourly);
        this.tvProbabilityPrecipitation = root.findViewById(R.id.tv_probability_precipitation_hourly);
        this.tvTemperature = root.findViewById(R.id.tv_hour_temp);
    }

    public static ItemHourlyForecastBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemHourlyForecastBinding((ConstraintLayout) inflater.inflate(R.layout.item_hourly_forecast, parent, attachToParent));
    }
}
