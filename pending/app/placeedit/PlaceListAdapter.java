/*
 * Binds a list of places and their weather into RecyclerView rows that show name, current
 * temperature, high/low range, condition text, local time and a background image.
 * onCreateViewHolder inflates the item layout, looks up its six child views and wraps them in an
 * ItemPlaceBinding inside a PlaceBindingViewHolder. onBindViewHolder then fills those views from
 * the PlaceWithWeather at that position, reading the unit and the stored time text from the
 * holder's adapter. Nothing here rebinds rows, so a change to temperatureUnit or currentPlaceTime
 * shows only in rows bound after it. Each bound row also gets a PlaceClickListener carrying the
 * adapter, the place and its position.
 */
package app.placeedit;

import aa.o_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.events.DensityUtils;
import app.place.PlaceReorderLambda;

import binding.ItemPlaceBinding;

import com.google.android.gms.internal.play_billing.i0_2;
import com.ralretra.weathersunnypro.R;
import com.ralretra.weathersunnypro.vo.CurrentWeather;
import com.ralretra.weathersunnypro.vo.Daily;
import com.ralretra.weathersunnypro.vo.ForecastWeather;
import com.ralretra.weathersunnypro.vo.Main;
import com.ralretra.weathersunnypro.vo.Temp;
import com.ralretra.weathersunnypro.vo.Weather;
import com.ralretra.weathersunnypro.vo.uimodel.PlaceWithWeather;

import e0.j_2;

import functions.p_2;

import text.WeatherTextFormatter;

import weather.TemperatureUnit;
import weather.WeatherCondition;

import java.util.ArrayList;
import java.util.Objects;

public final class PlaceListAdapter extends RecyclerView.Adapter {
    /**
     * The constructor stores the caller's list itself, so the item count and the bound rows follow
     * that list; RecyclerView only learns of changes to it through a notify call.
     */
    public final ArrayList<PlaceWithWeather> places;
    public final p_2 onPlaceClick;
    /**
     * Time text shown for the entry whose place id is "012345"; it starts empty, so that row shows
     * no time until it is set.
     */
    public String currentPlaceTime;
    /**
     * Chooses the formatting branch in onBindViewHolder by its ordinal; starts as Celsius.
     */
    public TemperatureUnit temperatureUnit;

    public PlaceListAdapter(ArrayList arrayList, PlaceReorderLambda placeReorderLambda) {
        this.places = arrayList;
        this.onPlaceClick = placeReorderLambda;
        this.currentPlaceTime = "";
        this.temperatureUnit = TemperatureUnit.Celsius;
    }

    @Override
    public final int getItemCount() {
        return this.places.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String minTemperature;
        String maxTemperature;
        PlaceBindingViewHolder placeBindingViewHolder = (PlaceBindingViewHolder) viewHolder;
        // RecyclerView passes positions below getItemCount, so this index is within places.
        PlaceWithWeather placeWithWeather = this.places.get(position);
        ItemPlaceBinding itemPlaceBinding = placeBindingViewHolder.binding;
        ((TextView) itemPlaceBinding.tvPlaceName).setText(placeWithWeather.getPlace().getName());
        // Unit and time text are read from the holder's adapter, which onCreateViewHolder sets to
        // this adapter.
        PlaceListAdapter placeListAdapter = placeBindingViewHolder.adapter;
        // Ordinals 0 and 1 run the same steps and differ only in calling i0_2.e or i0_2.g on each
        // number. Any other ordinal does not touch the temperature text, so a recycled row keeps
        // its previous value there, and it leaves both bounds empty so the range is cleared.
        int unitOrdinal = placeListAdapter.temperatureUnit.ordinal();
        // Fallback condition text, kept when the first weather entry or its description is
        // missing.
        String conditionText = "--";
        if (unitOrdinal == 0) {
            CurrentWeather current = placeWithWeather.getCurrentWeather();
            Main main;
            String currentTemperature;
            // Any missing link from current weather through main to a formatted value shows "--".
            if (current == null || (main = current.getMain()) == null
                    || (currentTemperature = i0_2.e(main.getTemp())) == null) {
                currentTemperature = "--";
            }
            ((TextView) itemPlaceBinding.tvPlaceTemperature).setText(currentTemperature);
            // Both bounds start empty and are each set only when the forecast chain reaches a
            // formatted value; an empty bound keeps the range from being written.
            minTemperature = "";
            maxTemperature = minTemperature;
            ForecastWeather forecastWeather = placeWithWeather.getForecastWeather();
            if (forecastWeather != null) {
                ArrayList<Daily> dailyList = forecastWeather.getDaily();
                if (dailyList != null) {
                    // Only the first daily entry is read, here and in the other branches; an empty
                    // daily list makes get(0) throw IndexOutOfBoundsException.
                    Daily daily = dailyList.get(0);
                    if (daily != null) {
                        Temp temp = daily.getTemp();
                        String min;
                        if (temp != null && (min = i0_2.e(temp.getMin())) != null) {
                            minTemperature = min;
                        }
                    }
                }
            }
            // The forecast is walked again from the top for the high, along the same null checks
            // as the low.
            ForecastWeather forecastWeather2 = placeWithWeather.getForecastWeather();
            if (forecastWeather2 != null) {
                ArrayList<Daily> dailyList2 = forecastWeather2.getDaily();
                if (dailyList2 != null) {
                    Daily daily2 = dailyList2.get(0);
                    if (daily2 != null) {
                        Temp temp2 = daily2.getTemp();
                        String max;
                        if (temp2 != null && (max = i0_2.e(temp2.getMax())) != null) {
                            maxTemperature = max;
                        }
                    }
                }
            }
        } else if (unitOrdinal != 1) {
            minTemperature = "";
            maxTemperature = minTemperature;
        } else {
            CurrentWeather current = placeWithWeather.getCurrentWeather();
            Main main;
            String currentTemperature;
            if (current == null || (main = current.getMain()) == null
                    || (currentTemperature = i0_2.g(main.getTemp())) == null) {
                currentTemperature = "--";
            }
            ((TextView) itemPlaceBinding.tvPlaceTemperature).setText(currentTemperature);
            minTemperature = "";
            maxTemperature = minTemperature;
            ForecastWeather forecastWeather3 = placeWithWeather.getForecastWeather();
            if (forecastWeather3 != null) {
                ArrayList<Daily> dailyList3 = forecastWeather3.getDaily();
                if (dailyList3 != null) {
                    Daily daily3 = dailyList3.get(0);
                    if (daily3 != null) {
                        Temp temp3 = daily3.getTemp();
                        String min;
                        if (temp3 != null && (min = i0_2.g(temp3.getMin())) != null) {
                            minTemperature = min;
                        }
                    }
                }
            }
            ForecastWeather forecastWeather4 = placeWithWeather.getForecastWeather();
            if (forecastWeather4 != null) {
                ArrayList<Daily> dailyList4 = forecastWeather4.getDaily();
                if (dailyList4 != null) {
                    Daily daily4 = dailyList4.get(0);
                    if (daily4 != null) {
                        Temp temp4 = daily4.getTemp();
                        String max;
                        if (temp4 != null && (max = i0_2.g(temp4.getMax())) != null) {
                            maxTemperature = max;
                        }
                    }
                }
            }
        }
        // The range is written only when both bounds exist, and cleared otherwise. For example,
        // max "25" and min "18" give "H:25 L:18".
        ((TextView) itemPlaceBinding.tvPlaceWeatherTemperatureRange).setText("");
        if (minTemperature.length() > 0 && maxTemperature.length() > 0) {
            ((TextView) itemPlaceBinding.tvPlaceWeatherTemperatureRange).setText("H:" + maxTemperature + " L:" + minTemperature);
        }
        // The condition comes from the first entry of the current weather list, passed through
        // WeatherTextFormatter.format; an empty list makes get(0) throw.
        Object conditionView = itemPlaceBinding.tvPlaceWeatherCondition;
        CurrentWeather currentWeather = placeWithWeather.getCurrentWeather();
        if (currentWeather != null) {
            ArrayList<Weather> weather = currentWeather.getWeather();
            if (weather != null) {
                Weather firstWeather = weather.get(0);
                if (firstWeather != null) {
                    String description = firstWeather.getDescription();
                    if (description != null) {
                        conditionText = WeatherTextFormatter.format(description);
                    }
                }
            }
        }
        ((TextView) conditionView).setText(conditionText);
        // The entry with id "012345" shows the adapter's own time text instead of a computed one
        if (Objects.equals(placeWithWeather.getPlace().getId(), "012345")) {
            ((TextView) itemPlaceBinding.tvPlaceTime).setText(placeListAdapter.currentPlaceTime);
        } else {
            // Every other row computes its time text from the current moment shifted by that
            // place's offset.
            TextView textView = (TextView) itemPlaceBinding.tvPlaceTime;
            // System milliseconds become whole seconds before the offset is added; e.g. 5,000,000
            // ms gives 5,000 s, and an offset of 3,600 makes 8,600 the value given to i0_2.k.
            // Without current weather the offset is 0.
            long currentTimeSeconds = System.currentTimeMillis() / 1000;
            CurrentWeather currentWeather2 = placeWithWeather.getCurrentWeather();
            textView.setText(i0_2.k(currentTimeSeconds + (currentWeather2 != null ? currentWeather2.getTimezone() : 0L)));
        }
        // A recycled row drops the previous place's drawable first.
        ((ImageView) itemPlaceBinding.ivPlaceWeather).setImageDrawable(null);
        CurrentWeather currentWeather3 = placeWithWeather.getCurrentWeather();
        if (currentWeather3 != null) {
            // Now, sunrise and sunset are all shifted by the same offset, so the test matches a
            // comparison of the raw times. getCurrentSys() is used without a null check.
            long localTime = (System.currentTimeMillis() / 1000) + currentWeather3.getTimezone();
            long sunrise = currentWeather3.getCurrentSys().getSunrise() + currentWeather3.getTimezone();
            long sunset = currentWeather3.getCurrentSys().getSunset() + currentWeather3.getTimezone();
            boolean isDay = false;
            // Both bounds are inclusive; e.g. with sunrise 100 and sunset 200, a time of 200 still
            // counts as day and 201 as night.
            if (sunrise <= localTime && localTime <= sunset) {
                isDay = true;
            }
            // 1 means night; each branch below picks its night or day drawable from this value.
            int isNight = !isDay ? 1 : 0;
            // The drawable is chosen by the WeatherCondition constant's ordinal, so reordering
            // that enum changes which image each condition gets. valueOf throws
            // IllegalArgumentException when the main text matches no constant name.
            switch (WeatherCondition.valueOf(((Weather) o_2.X(currentWeather3.getWeather())).getMain()).ordinal()) {
                // Ordinals 0, 1, 2, 13 and 14 share the rain drawables.
                case 0:
                case 1:
                case 2:
                case 13:
                case 14:
                    if (isNight != 0) {
                        ((ImageView) itemPlaceBinding.ivPlaceWeather).setImageDrawable(j_2.a(placeBindingViewHolder.itemView.getResources(), R.drawable.bg_place_rain_night, null));
                        break;
                    } else {
                        ((ImageView) itemPlaceBinding.ivPlaceWeather).setImageDrawable(j_2.a(placeBindingViewHolder.itemView.getResources(), R.drawable.bg_place_rain_day, null));
                        break;
                    }
                // This case sets the same snow drawable by night and by day.
                case 3:
                    if (isNight != 0) {
                        ((ImageView) itemPlaceBinding.ivPlaceWeather).setImageDrawable(j_2.a(placeBindingViewHolder.itemView.getResources(), R.drawable.bg_place_snow_day, null));
                        break;
                    } else {
                        ((ImageView) itemPlaceBinding.ivPlaceWeather).setImageDrawable(j_2.a(placeBindingViewHolder.itemView.getResources(), R.drawable.bg_place_snow_day, null));
                        break;
                    }
                case 4:
                    if (isNight != 0) {
                        ((ImageView) itemPlaceBinding.ivPlaceWeather).setImageDrawable(j_2.a(placeBindingViewHolder.itemView.getResources(), R.drawable.bg_place_clear_night, null));
                        break;
                    } else {
                        ((ImageView) itemPlaceBinding.ivPlaceWeather).setImageDrawable(j_2.a(placeBindingViewHolder.itemView.getResources(), R.drawable.bg_place_clear_day, null));
                        break;
                    }
                // Ordinals 6 through 12 share one foggy drawable at any time of day.
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    if (isNight != 0) {
                        ((ImageView) itemPlaceBinding.ivPlaceWeather).setImageDrawable(j_2.a(placeBindingViewHolder.itemView.getResources(), R.drawable.bg_place_foggy, null));
                        break;
                    } else {
                        ((ImageView) itemPlaceBinding.ivPlaceWeather).setImageDrawable(j_2.a(placeBindingViewHolder.itemView.getResources(), R.drawable.bg_place_foggy, null));
                        break;
                    }
                // Ordinal 5 is narrowed by the first weather entry's id.
                case 5:
                    long id = currentWeather3.getWeather().get(0).getId();
                    // 801 gives the partly-cloud night image or the mostly-sunny day image; e.g.
                    // id 801 at night shows bg_place_partly_cloud_night.
                    if (id == 801) {
                        if (isNight != 0) {
                            ((ImageView) itemPlaceBinding.ivPlaceWeather).setImageDrawable(j_2.a(placeBindingViewHolder.itemView.getResources(), R.drawable.bg_place_partly_cloud_night, null));
                            break;
                        } else {
                            ((ImageView) itemPlaceBinding.ivPlaceWeather).setImageDrawable(j_2.a(placeBindingViewHolder.itemView.getResources(), R.drawable.bg_place_mostly_sunny, null));
                            break;
                        }
                    } else if (id != 802 && id != 803) {
                        if (isNight != 0) {
                            ((ImageView) itemPlaceBinding.ivPlaceWeather).setImageDrawable(j_2.a(placeBindingViewHolder.itemView.getResources(), R.drawable.bg_place_overcast_cloud_night, null));
                            break;
                        } else {
                            ((ImageView) itemPlaceBinding.ivPlaceWeather).setImageDrawable(j_2.a(placeBindingViewHolder.itemView.getResources(), R.drawable.bg_place_overcast_cloud_day, null));
                            break;
                        }
                    } else if (isNight != 0) {
                        ((ImageView) itemPlaceBinding.ivPlaceWeather).setImageDrawable(j_2.a(placeBindingViewHolder.itemView.getResources(), R.drawable.bg_place_partly_cloud_night, null));
                        break;
                    } else {
                        ((ImageView) itemPlaceBinding.ivPlaceWeather).setImageDrawable(j_2.a(placeBindingViewHolder.itemView.getResources(), R.drawable.bg_place_partly_cloud, null));
                        break;
                    }
                // Any other ordinal leaves the image cleared from the step above.
                default:
                    break;
            }
        }
        View view = placeBindingViewHolder.itemView;
        // The listener keeps the position given at bind time, so it still refers to that index if
        // items move before the row is bound again.
        DensityUtils.setClickListener(view, new PlaceClickListener(placeListAdapter, placeWithWeather, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; viewType
        // is ignored since every row uses item_place.
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_place, viewGroup, false);
        // missingId always names the view currently being looked up, and a null result from
        // q2.f_2.l counts as missing. The exception below therefore reports the first absent view;
        // e.g. if tv_place_time is absent, the first three lookups pass and the message names
        // tv_place_time.
        int missingId = R.id.iv_place_weather;
        ImageView weatherImage = (ImageView) q2.f_2.l(R.id.iv_place_weather, root);
        if (weatherImage != null) {
            missingId = R.id.tv_place_name;
            TextView placeName = (TextView) q2.f_2.l(R.id.tv_place_name, root);
            if (placeName != null) {
                missingId = R.id.tv_place_temperature;
                TextView placeTemperature = (TextView) q2.f_2.l(R.id.tv_place_temperature, root);
                if (placeTemperature != null) {
                    missingId = R.id.tv_place_time;
                    TextView placeTime = (TextView) q2.f_2.l(R.id.tv_place_time, root);
                    if (placeTime != null) {
                        missingId = R.id.tv_place_weather_condition;
                        TextView weatherCondition = (TextView) q2.f_2.l(R.id.tv_place_weather_condition, root);
                        if (weatherCondition != null) {
                            missingId = R.id.tv_place_weather_temperature_range;
                            TextView temperatureRange = (TextView) q2.f_2.l(R.id.tv_place_weather_temperature_range, root);
                            if (temperatureRange != null) {
                                // With all six views found, the root becomes the binding's
                                // ConstraintLayout and the holder is handed this adapter, which
                                // onBindViewHolder later reads for the unit and time text.
                                return new PlaceBindingViewHolder(this, new ItemPlaceBinding((ConstraintLayout) root, weatherImage, placeName, placeTemperature, placeTime, weatherCondition, temperatureRange));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; the message carries the full
        // resource name of that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
