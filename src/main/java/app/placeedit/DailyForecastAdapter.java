/*
 * Binds a list of DailyForecast items into item_daily_forecast rows of a RecyclerView. Each row
 * shows the weekday, the min and max temperature in the chosen unit, a weather icon, an optional
 * precipitation label and a range bar. Unless showPremium is set, rows at position 4 and beyond
 * show placeholder text and the premium icon instead of data. Each bind scales the row's range bar
 * against the whole list and installs a DayClickAction that reports the row's position to
 * onItemClick. showPremium and unit are read only while binding, so rows already on screen keep
 * their old look until rebound.
 */
package app.placeedit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretra.weathersunnypro.R;
import com.ralretra.weathersunnypro.common.customview.TemperatureRangeBar;
import com.ralretra.weathersunnypro.databinding.ItemDailyForecastBinding;
import com.ralretra.weathersunnypro.vo.uimodel.DailyForecast;

import app.events.DensityUtils;
import extensions.ClickListenersKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import units.TemperatureUnit;
import app.airpollution.WeatherFragmentObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class DailyForecastAdapter extends RecyclerView.Adapter {
    /**
     * When false, only positions 0 to 3 show temperatures, icons and precipitation.
     */
    public boolean showPremium;
    /**
     * Stored as passed, with no copy, so later changes to the caller's list are what getItemCount
     * and binding see; every element is cast to DailyForecast.
     */
    public final ArrayList forecasts;
    /**
     * Invoked with the clicked row's position through DayClickAction.
     */
    public final Function1 onItemClick;
    /**
     * Starts as Celsius; only the first two ordinals of TemperatureUnit write temperature text.
     */
    public TemperatureUnit unit;

    public DailyForecastAdapter(ArrayList dailyForecast, WeatherFragmentObserver onItemClick) {
        super();
        Intrinsics.checkNotNullParameter(dailyForecast, "dailyForecast");
        this.forecasts = dailyForecast;
        this.onItemClick = onItemClick;
        this.unit = TemperatureUnit.Celsius;
    }

    @Override
    public final int getItemCount() {
        // Counts every item, including masked rows, so without premium, rows past index 3 still
        // appear as placeholders.
        return this.forecasts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast holds.
        DayViewHolder holder = (DayViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.forecasts.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        DailyForecast dailyForecast = (DailyForecast) item;
        ItemDailyForecastBinding dailyForecastBinding = holder.binding;
        ((TextView) dailyForecastBinding.tvDay).setText(dailyForecast.getWeekDay());
        // holder.adapter is the adapter that created the holder, which is this one, so its fields
        // are the ones read below.
        DailyForecastAdapter dailyForecastAdapter = holder.adapter;
        // Positions 0 to 3 are always shown; for example, position 5 with showPremium false gets
        // "_ _" in both temperature fields.
        if (dailyForecastAdapter.showPremium || position < 4) {
            int ordinal = dailyForecastAdapter.unit.ordinal();
            // Ordinal 0 uses celsiusText and ordinal 1 uses fahrenheitText. No other ordinal writes the
            // temperature fields.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    ((TextView) dailyForecastBinding.tvDayMinTemp).setText(DensityUtils.fahrenheitText(dailyForecast.getMinTemperature()));
                    ((TextView) dailyForecastBinding.tvDayMaxTemp).setText(DensityUtils.fahrenheitText(dailyForecast.getMaxTemperature()));
                }
            } else {
                ((TextView) dailyForecastBinding.tvDayMinTemp).setText(DensityUtils.celsiusText(dailyForecast.getMinTemperature()));
                ((TextView) dailyForecastBinding.tvDayMaxTemp).setText(DensityUtils.celsiusText(dailyForecast.getMaxTemperature()));
            }
        } else {
            ((TextView) dailyForecastBinding.tvDayMinTemp).setText("_ _");
            ((TextView) dailyForecastBinding.tvDayMaxTemp).setText("_ _");
        }
        if (dailyForecastAdapter.showPremium || position < 4) {
            // The icon follows the description's ordinal. Ordinals 2 and 5, and any ordinal past
            // 5, are refined by the numeric weather id, and ids outside the listed cases fall back
            // to that branch's default icon.
            switch (dailyForecast.getWeatherDescription().ordinal()) {
                case 0:
                    ((ImageView) dailyForecastBinding.ivWeatherIconDaily).setImageDrawable(holder.getDrawable(R.drawable.ic_cloud_bolt_rain_fill));
                    break;
                case 1:
                    ((ImageView) dailyForecastBinding.ivWeatherIconDaily).setImageDrawable(holder.getDrawable(R.drawable.ic_cloud_drizzle));
                    break;
                case 2:
                    // Ids 500 to 504 and any unlisted id get the rain icon, 511 the snow icon, and
                    // 520 to 522 and 531 the heavy rain icon.
                    switch ((int) dailyForecast.getWeatherId()) {
                        case 500:
                        case 501:
                        case 502:
                        case 503:
                        case 504:
                            ((ImageView) dailyForecastBinding.ivWeatherIconDaily).setImageDrawable(holder.getDrawable(R.drawable.ic_cloud_rain));
                            break;
                        case 511:
                            ((ImageView) dailyForecastBinding.ivWeatherIconDaily).setImageDrawable(holder.getDrawable(R.drawable.ic_cloud_snow));
                            break;
                        case 520:
                        case 521:
                        case 522:
                        case 531:
                            ((ImageView) dailyForecastBinding.ivWeatherIconDaily).setImageDrawable(holder.getDrawable(R.drawable.ic_cloud_heavyrain));
                            break;
                        default:
                            ((ImageView) dailyForecastBinding.ivWeatherIconDaily).setImageDrawable(holder.getDrawable(R.drawable.ic_cloud_rain));
                            break;
                    }
                    break;
                case 3:
                    ((ImageView) dailyForecastBinding.ivWeatherIconDaily).setImageDrawable(holder.getDrawable(R.drawable.ic_snowflake));
                    break;
                case 4:
                    ((ImageView) dailyForecastBinding.ivWeatherIconDaily).setImageDrawable(holder.getDrawable(R.drawable.ic_sun));
                    break;
                case 5:
                    // Only id 801 gets the cloud-and-sun icon; every other id in this ordinal gets
                    // the plain cloud icon.
                    if (((int) dailyForecast.getWeatherId()) == 801) {
                        ((ImageView) dailyForecastBinding.ivWeatherIconDaily).setImageDrawable(holder.getDrawable(R.drawable.ic_cloud_sun));
                    } else {
                        ((ImageView) dailyForecastBinding.ivWeatherIconDaily).setImageDrawable(holder.getDrawable(R.drawable.ic_cloud));
                    }
                    break;
                default:
                    // Ordinals past 5 use the hail icon for id 771, the tornado icon for 781 and
                    // the fog icon for any other id.
                    switch ((int) dailyForecast.getWeatherId()) {
                        case 771:
                            ((ImageView) dailyForecastBinding.ivWeatherIconDaily).setImageDrawable(holder.getDrawable(R.drawable.ic_cloud_hail));
                            break;
                        case 781:
                            ((ImageView) dailyForecastBinding.ivWeatherIconDaily).setImageDrawable(holder.getDrawable(R.drawable.ic_tornado));
                            break;
                        default:
                            ((ImageView) dailyForecastBinding.ivWeatherIconDaily).setImageDrawable(holder.getDrawable(R.drawable.ic_cloud_fog));
                            break;
                    }
            }
        } else {
            ((ImageView) dailyForecastBinding.ivWeatherIconDaily).setImageDrawable(holder.getDrawable(R.drawable.ic_premium));
        }
        // A probability of 0.3 or more shows the label and replaces the icon chosen above with the
        // drizzle icon. The percentage is rounded down to a multiple of ten: 0.47 times 10 is 4.7,
        // truncated to 4, times 10 gives "40%".
        if (dailyForecastAdapter.showPremium) {
            if (dailyForecast.getProbabilityPrecipitation() >= 0.3d) {
                TextView tvProbabilityPrecipitationDaily = (TextView) dailyForecastBinding.tvProbabilityPrecipitationDaily;
                Intrinsics.checkNotNullExpressionValue(tvProbabilityPrecipitationDaily, "tvProbabilityPrecipitationDaily");
                tvProbabilityPrecipitationDaily.setVisibility(View.VISIBLE);
                ((TextView) dailyForecastBinding.tvProbabilityPrecipitationDaily).setText((((int) (dailyForecast.getProbabilityPrecipitation() * 10.0d)) * 10) + "%");
                ((ImageView) dailyForecastBinding.ivWeatherIconDaily).setImageDrawable(holder.getDrawable(R.drawable.ic_cloud_drizzle));
            } else {
                TextView tvProbabilityPrecipitationDaily = (TextView) dailyForecastBinding.tvProbabilityPrecipitationDaily;
                Intrinsics.checkNotNullExpressionValue(tvProbabilityPrecipitationDaily, "tvProbabilityPrecipitationDaily");
                // Holders are recycled, so a shown precipitation label must be hidden again here.
                tvProbabilityPrecipitationDaily.setVisibility(View.GONE);
            }
        } else if (position < 4) {
            if (dailyForecast.getProbabilityPrecipitation() >= 0.3d) {
                TextView tvProbabilityPrecipitationDaily = (TextView) dailyForecastBinding.tvProbabilityPrecipitationDaily;
                Intrinsics.checkNotNullExpressionValue(tvProbabilityPrecipitationDaily, "tvProbabilityPrecipitationDaily");
                tvProbabilityPrecipitationDaily.setVisibility(View.VISIBLE);
                ((TextView) dailyForecastBinding.tvProbabilityPrecipitationDaily).setText((((int) (dailyForecast.getProbabilityPrecipitation() * 10.0d)) * 10) + "%");
                ((ImageView) dailyForecastBinding.ivWeatherIconDaily).setImageDrawable(holder.getDrawable(R.drawable.ic_cloud_drizzle));
            } else {
                TextView tvProbabilityPrecipitationDaily = (TextView) dailyForecastBinding.tvProbabilityPrecipitationDaily;
                Intrinsics.checkNotNullExpressionValue(tvProbabilityPrecipitationDaily, "tvProbabilityPrecipitationDaily");
                tvProbabilityPrecipitationDaily.setVisibility(View.GONE);
            }
        } else {
            TextView tvProbabilityPrecipitationDaily = (TextView) dailyForecastBinding.tvProbabilityPrecipitationDaily;
            Intrinsics.checkNotNullExpressionValue(tvProbabilityPrecipitationDaily, "tvProbabilityPrecipitationDaily");
            tvProbabilityPrecipitationDaily.setVisibility(View.GONE);
        }
        // The bar's selected span is this day's min and max, while its scale runs from the lowest
        // minimum to the highest maximum of the whole list, so all bars share one axis. For
        // example, minima 8, 10 and 12 with maxima 18, 20 and 25 give a scale from 8 to 25.
        TemperatureRangeBar temperatureRangeBar = (TemperatureRangeBar) dailyForecastBinding.viewTempRangeColor;
        double minTemperature = dailyForecast.getMinTemperature();
        double maxTemperature = dailyForecast.getMaxTemperature();
        Iterable allForecasts = dailyForecastAdapter.forecasts;
        // The list is scanned twice on every bind, so binding time grows with the list length.
        // Collections.min and max throw on an empty list, but binding only happens for a valid
        // position, so the list holds at least one item here.
        ArrayList minTemperatures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allForecasts, 10));
        Iterator minIterator = allForecasts.iterator();
        while (minIterator.hasNext()) {
            minTemperatures.add(Double.valueOf(((DailyForecast) minIterator.next()).getMinTemperature()));
        }
        Object min = Collections.min((Collection) CollectionsKt.toList(minTemperatures));
        Intrinsics.checkNotNullExpressionValue(min, "min(...)");
        double scaleMin = ((Number) min).doubleValue();
        ArrayList maxTemperatures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allForecasts, 10));
        Iterator maxIterator = allForecasts.iterator();
        while (maxIterator.hasNext()) {
            maxTemperatures.add(Double.valueOf(((DailyForecast) maxIterator.next()).getMaxTemperature()));
        }
        Object max = Collections.max((Collection) CollectionsKt.toList(maxTemperatures));
        Intrinsics.checkNotNullExpressionValue(max, "max(...)");
        double scaleMax = ((Number) max).doubleValue();
        temperatureRangeBar.selectedMinK = minTemperature;
        temperatureRangeBar.selectedMaxK = maxTemperature;
        temperatureRangeBar.scaleMinK = scaleMin;
        temperatureRangeBar.scaleMaxK = scaleMax;
        // The four values are assigned as fields, so invalidate() asks the bar to redraw with
        // them.
        temperatureRangeBar.invalidate();
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // The listener is replaced on every bind and captures the position at bind time; kind 0
        // makes DayClickAction call this adapter's onItemClick.
        ClickListenersKt.setClickListener(itemView, new DayClickAction(dailyForecastAdapter, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_forecast, parent, false);
        // missingId follows each lookup, so the exception names the first required view that is missing.
        int missingId = R.id.iv_weather_icon_daily;
        ImageView ivWeatherIconDaily = (ImageView) view.findViewById(R.id.iv_weather_icon_daily);
        if (ivWeatherIconDaily != null) {
            missingId = R.id.ln_weather_icon_daily;
            LinearLayout lnWeatherIconDaily = (LinearLayout) view.findViewById(R.id.ln_weather_icon_daily);
            if (lnWeatherIconDaily != null) {
                missingId = R.id.tv_day;
                TextView tvDay = (TextView) view.findViewById(R.id.tv_day);
                if (tvDay != null) {
                    missingId = R.id.tv_day_max_temp;
                    TextView tvDayMaxTemp = (TextView) view.findViewById(R.id.tv_day_max_temp);
                    if (tvDayMaxTemp != null) {
                        missingId = R.id.tv_day_min_temp;
                        TextView tvDayMinTemp = (TextView) view.findViewById(R.id.tv_day_min_temp);
                        if (tvDayMinTemp != null) {
                            missingId = R.id.tv_probability_precipitation_daily;
                            TextView tvProbabilityPrecipitationDaily = (TextView) view.findViewById(R.id.tv_probability_precipitation_daily);
                            if (tvProbabilityPrecipitationDaily != null) {
                                missingId = R.id.view_temp_range_color;
                                TemperatureRangeBar temperatureRangeBar = (TemperatureRangeBar) view.findViewById(R.id.view_temp_range_color);
                                if (temperatureRangeBar != null) {
                                    // The binding is built around the root ConstraintLayout only
                                    // when all seven child views exist.
                                    return new DayViewHolder(this, new ItemDailyForecastBinding((ConstraintLayout) view, ivWeatherIconDaily, lnWeatherIconDaily, tvDay, tvDayMaxTemp, tvDayMinTemp, tvProbabilityPrecipitationDaily, temperatureRangeBar));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the resource name of missingId goes into the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
