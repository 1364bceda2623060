/*
 * Drives a RecyclerView of saved places in an edit screen, reading rows straight from a
 * caller-owned list. onCreateViewHolder inflates the row layout, finds each required child view
 * and wraps them in a binding and holder, failing with the first missing view's resource name.
 * onBindViewHolder then fills the row: name, temperature in the adapter's current unit, local
 * clock or a home label, button visibility, a weather background chosen by condition and day or
 * night, and delete and drag handlers. homeLabel and temperatureUnit are read on every bind, so a
 * change shows only on rows bound after it.
 */
package app.placeedit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import collections.ListUtils;

import com.google.android.gms.internal.play_billing.i0_2;
import com.ralretra.weathersunnypro.R;
import com.ralretra.weathersunnypro.vo.CurrentWeather;
import com.ralretra.weathersunnypro.vo.Main;
import com.ralretra.weathersunnypro.vo.Weather;
import com.ralretra.weathersunnypro.vo.uimodel.PlaceWithWeather;

import compat.DrawableLoader;

import databinding.ItemPlaceEditBinding;

import drag.DragListener;

import app.events.DensityUtils;

import functions.BinaryFunction;
import functions.UnaryFunction;

import app.place.PlaceListCallback;
import app.place.PlaceReorderLambda;

import app.preferences.DispatchTask;

import runtime.NullChecks;

import views.ViewFinder;

import weather.TemperatureUnit;
import weather.WeatherCondition;

import java.util.ArrayList;

public final class PlaceEditAdapter extends RecyclerView.Adapter {

    /**
     * Required; the constructor rejects null for it, unlike the two function listeners below.
     */
    public final DragListener dragListener;
    public final UnaryFunction clickListener;
    public final BinaryFunction actionListener;
    /**
     * Shown in place of the clock on the row whose place id matches the fixed home id checked in
     * onBindViewHolder.
     */
    public String homeLabel;
    /**
     * Picks the temperature formatter per bind: ordinal 0 uses i0_2.e and ordinal 1 uses i0_2.g.
     */
    public TemperatureUnit temperatureUnit;
    /**
     * Both drag positions start at -1, a value no row position can take.
     */
    public int dragFromPosition;
    public int dragToPosition;

    /**
     * Held by reference, not copied, so the row count and bound data follow any later edit the
     * caller makes to this list.
     */
    public final ArrayList places;

    /**
     * The click and action listeners arrive as concrete callback types and are stored under the
     * general one- and two-argument function types.
     */
    public PlaceEditAdapter(ArrayList places, DragListener dragListener, PlaceListCallback clickListener, PlaceReorderLambda actionListener) {
        NullChecks.checkNotNullParameter(places, "places");
        NullChecks.checkNotNullParameter(dragListener, "onDragListener");

        this.places = places;
        this.dragListener = dragListener;
        this.clickListener = clickListener;
        this.actionListener = actionListener;

        this.homeLabel = "";
        this.temperatureUnit = TemperatureUnit.Celsius;
        this.dragFromPosition = -1;
        this.dragToPosition = -1;

    }

    @Override
    public final int getItemCount() {
        return this.places.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaceEditViewHolder placeEditViewHolder = (PlaceEditViewHolder) holder;
        NullChecks.checkNotNullParameter(placeEditViewHolder, "holder");
        Object item = this.places.get(position);
        NullChecks.checkNotNullExpressionValue(item, "get(...)");
        PlaceWithWeather placeWithWeather = (PlaceWithWeather) item;
        TextView temperatureView;
        TextView timeView;
        View extraIcon;
        ItemPlaceEditBinding binding = placeEditViewHolder.binding;
        // Unit and home label are read through the holder's adapter, which onCreateViewHolder sets
        // to this adapter.
        PlaceEditAdapter adapter = placeEditViewHolder.adapter;
        binding.tvPlaceName.setText(placeWithWeather.getPlace().getName());
        // Any missing piece, whether no current weather, no main block or a null formatted string,
        // shows "--"; an ordinal other than 0 or 1 writes nothing, leaving whatever text the
        // recycled row held.
        switch (adapter.temperatureUnit.ordinal()){
            case 0:
                temperatureView = binding.tvPlaceTemperature;
                CurrentWeather now1;
                if((now1 = placeWithWeather.getCurrentWeather()) != null){
                    Main main1;
                    if((main1 = now1.getMain()) != null) {
                        String text1;
                        if((text1 = i0_2.e(main1.getTemp())) != null) {
                            temperatureView.setText(text1);
                        }else{
                            temperatureView.setText("--");
                        }
                    }else{
                        temperatureView.setText("--");
                    }
                }else{
                    temperatureView.setText("--");
                }
                break;
            case 1:
                temperatureView = binding.tvPlaceTemperature;
                CurrentWeather now;
                if((now = placeWithWeather.getCurrentWeather()) != null){
                    Main main;
                    if((main = now.getMain()) != null) {
                        String text;
                        if((text = i0_2.g(main.getTemp())) != null) {
                            temperatureView.setText(text);
                        }else{
                            temperatureView.setText("--");
                        }
                    }else{
                        temperatureView.setText("--");
                    }
                }else{
                    temperatureView.setText("--");
                }
                break;
        }
        timeView = binding.tvPlaceTime;
        String placeId = placeWithWeather.getPlace().getId();
        View btDeleteLeft;
        View btDeleteRight;
        View btChangeOrder;
        // The matching row gets the label instead of a clock, and its delete and reorder buttons
        // are made INVISIBLE, which keeps their space so the layout does not shift. Both branches
        // set every button's visibility because a recycled row may arrive in the other state.
        if(NullChecks.areEqual(placeId, "012345")){
            timeView.setText(adapter.homeLabel);
            // hide the delete and reorder buttons for this place
            btDeleteLeft = binding.btDeleteLeft;
            NullChecks.checkNotNullExpressionValue(btDeleteLeft, "btDeleteLeft");
            btDeleteLeft.setVisibility(View.INVISIBLE);
            btDeleteRight = binding.btDeleteRight;
            NullChecks.checkNotNullExpressionValue(btDeleteRight, "btDeleteRight");
            btDeleteRight.setVisibility(View.INVISIBLE);
            btChangeOrder = binding.btChangeOrder;
            NullChecks.checkNotNullExpressionValue(btChangeOrder, "btChangeOrder");
            btChangeOrder.setVisibility(View.INVISIBLE);
        }else{
            // Local clock is epoch seconds plus the place's timezone offset in seconds, or plus 0
            // when there is no weather. For example, now 1,000,000 with offset 3600 passes
            // 1,003,600 to i0_2.k.
            long now = System.currentTimeMillis() / 1000L;
            long timezone;
            CurrentWeather currentWeather;
            if((currentWeather = placeWithWeather.getCurrentWeather())!=null){
                timezone = currentWeather.getTimezone();
            }else{
                timezone = 0L;
            }
            String string=i0_2.k(now+timezone);
            timeView.setText(string);
            btDeleteLeft = binding.btDeleteLeft;
            NullChecks.checkNotNullExpressionValue(btDeleteLeft, "btDeleteLeft");
            btDeleteLeft.setVisibility(View.VISIBLE);
            btDeleteRight = binding.btDeleteRight;
            NullChecks.checkNotNullExpressionValue(btDeleteRight, "btDeleteRight");
            btDeleteRight.setVisibility(View.VISIBLE);
            btChangeOrder = binding.btChangeOrder;
            NullChecks.checkNotNullExpressionValue(btChangeOrder, "btChangeOrder");
            btChangeOrder.setVisibility(View.VISIBLE);
        }
        // A recycled row drops the previous place's drawable first.
        ((ImageView) binding.ivPlaceWeatherEdit).setImageDrawable(null);
        // Each row only gets a background when current weather exists; the cleared image above
        // stays otherwise.
        CurrentWeather currentWeather = placeWithWeather.getCurrentWeather();
        if (currentWeather != null) {
            long nowSeconds = System.currentTimeMillis() / 1000L;
            long timeZone = currentWeather.getTimezone();
            long localNow = nowSeconds + timeZone;
            long sunrise = currentWeather.getCurrentSys().getSunrise();
            long timeZone2 = currentWeather.getTimezone();
            long localSunrise = sunrise + timeZone2;
            long sunset = currentWeather.getCurrentSys().getSunset();
            long timeZone3 = currentWeather.getTimezone();
            long localSunset = sunset + timeZone3;
            // Night means local now is before local sunrise or after local sunset. The same offset
            // is added to all three values, so it cancels out. For example, sunrise 100, sunset
            // 500 and now 600 gives night, while now 300 gives day.
            boolean isNight = localSunrise > localNow || localNow > localSunset;

            // The condition comes from the first weather entry's main string; valueOf throws
            // IllegalArgumentException when no constant has that exact name.
            WeatherCondition mainType = WeatherCondition.valueOf(((Weather) ListUtils.first(currentWeather.getWeather())).getMain());

            // branches follow the declaration order of the weather conditions
            switch (mainType.ordinal()){
                // These five ordinals share the rain drawables, picked by day or night.
                case 0:
                case 1:
                case 2:
                case 13:
                case 14:
                    extraIcon = binding.ivPlaceWeatherEdit;
                    if (isNight){
                        ((ImageView) extraIcon).setImageDrawable(DrawableLoader.getDrawable(
                                holder.itemView.getResources(),
                                R.drawable.bg_place_rain_night,
                                null
                        ));
                    }else{
                        ((ImageView) extraIcon).setImageDrawable(DrawableLoader.getDrawable(
                                holder.itemView.getResources(),
                                R.drawable.bg_place_rain_day,
                                null
                        ));

                    }
                    break;
                // Ordinal 4 takes the clear-sky drawables.
                case 4:
                    extraIcon = binding.ivPlaceWeatherEdit;
                    if (isNight){
                        ((ImageView) extraIcon).setImageDrawable(DrawableLoader.getDrawable(
                                holder.itemView.getResources(),
                                R.drawable.bg_place_clear_night,
                                null
                        ));
                    }else{
                        ((ImageView) extraIcon).setImageDrawable(DrawableLoader.getDrawable(
                                holder.itemView.getResources(),
                                R.drawable.bg_place_clear_day,
                                null
                        ));

                    }
                    break;
                case 5:
                    // Within ordinal 5 the first entry's numeric id picks the art. 801 gives
                    // mostly sunny by day and partly cloud at night, and 802 or 803 gives partly
                    // cloud by day or night. Any other id falls to the overcast pair, so 804 in
                    // daytime shows overcast day.
                    long id = currentWeather.getWeather().get(0).getId();
                    if(id == 801L){
                        extraIcon = binding.ivPlaceWeatherEdit;
                        if (isNight){
                            ((ImageView) extraIcon).setImageDrawable(DrawableLoader.getDrawable(
                                    holder.itemView.getResources(),
                                    R.drawable.bg_place_partly_cloud_night,
                                    null
                            ));
                        }else{
                            ((ImageView) extraIcon).setImageDrawable(DrawableLoader.getDrawable(
                                    holder.itemView.getResources(),
                                    R.drawable.bg_place_mostly_sunny,
                                    null
                            ));

                        }
                    } else if (id == 802L || id == 803L) {
                        extraIcon = binding.ivPlaceWeatherEdit;
                        if (isNight){
                            ((ImageView) extraIcon).setImageDrawable(DrawableLoader.getDrawable(
                                    holder.itemView.getResources(),
                                    R.drawable.bg_place_partly_cloud_night,
                                    null
                            ));
                        }else{
                            ((ImageView) extraIcon).setImageDrawable(DrawableLoader.getDrawable(
                                    holder.itemView.getResources(),
                                    R.drawable.bg_place_partly_cloud,
                                    null
                            ));

                        }
                    } else{
                        extraIcon = binding.ivPlaceWeatherEdit;
                        if (isNight){
                            ((ImageView) extraIcon).setImageDrawable(DrawableLoader.getDrawable(
                                    holder.itemView.getResources(),
                                    R.drawable.bg_place_overcast_cloud_night,
                                    null
                            ));
                        }else{
                            ((ImageView) extraIcon).setImageDrawable(DrawableLoader.getDrawable(
                                    holder.itemView.getResources(),
                                    R.drawable.bg_place_overcast_cloud_day,
                                    null
                            ));

                        }
                    }
                    break;
                case 3:
                    // Day and night branches load the same drawable for this condition.
                    extraIcon = binding.ivPlaceWeatherEdit;
                    if (isNight){
                        ((ImageView) extraIcon).setImageDrawable(DrawableLoader.getDrawable(
                                holder.itemView.getResources(),
                                R.drawable.bg_place_snow_day,
                                null
                        ));
                    }else{
                        ((ImageView) extraIcon).setImageDrawable(DrawableLoader.getDrawable(
                                holder.itemView.getResources(),
                                R.drawable.bg_place_snow_day,
                                null
                        ));

                    }
                    break;
                // These seven ordinals all use the single foggy drawable, whatever the time of
                // day.
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    extraIcon = binding.ivPlaceWeatherEdit;
                    if (isNight){
                        ((ImageView) extraIcon).setImageDrawable(DrawableLoader.getDrawable(
                                holder.itemView.getResources(),
                                R.drawable.bg_place_foggy,
                                null
                        ));
                    }else{
                        ((ImageView) extraIcon).setImageDrawable(DrawableLoader.getDrawable(
                                holder.itemView.getResources(),
                                R.drawable.bg_place_foggy,
                                null
                        ));

                    }
                    break;
                // Unlisted ordinals keep the null image set before the switch.
                default:
                    break;
            }
        }
        // The delete task is rebuilt on each bind so the button acts on the place now shown in
        // this row, not one bound before recycling.
        btDeleteLeft = binding.btDeleteLeft;
        NullChecks.checkNotNullExpressionValue(btDeleteLeft, "btDeleteLeft");
        DensityUtils.attachTask(btDeleteLeft, new DispatchTask(adapter, 4, placeWithWeather));
        // The reorder handle gets a fresh touch listener per bind, tied to this adapter and this
        // holder.
        binding.btChangeOrder.setOnTouchListener(new LifecycleContainer(adapter, placeEditViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the root's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_edit, parent, false);
        // look up every required child view; the id of the first missing one is reported
        int missingId = R.id.bt_change_order;
        ImageView btChangeOrder = (ImageView) ViewFinder.findChildViewById(R.id.bt_change_order, view);
        if (btChangeOrder != null) {
            missingId = R.id.bt_delete_left;
            ImageView btDeleteLeft = (ImageView) ViewFinder.findChildViewById(R.id.bt_delete_left, view);
            if (btDeleteLeft != null) {
                missingId = R.id.bt_delete_right;
                ImageView btDeleteRight = (ImageView) ViewFinder.findChildViewById(R.id.bt_delete_right, view);
                if (btDeleteRight != null) {
                    missingId = R.id.cl_1;
                    ConstraintLayout cl1 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_1, view);
                    if (cl1 != null) {
                        missingId = R.id.cl_2;
                        ConstraintLayout cl2 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_2, view);
                        if (cl2 != null) {
                            // The inflated root must itself be a ConstraintLayout, since the
                            // binding stores it as one.
                            ConstraintLayout root = (ConstraintLayout) view;
                            missingId = R.id.cv_delete_right;
                            // The delete card and ll_1 must exist but are not kept, since the
                            // binding takes no field for them.
                            if ((CardView) ViewFinder.findChildViewById(R.id.cv_delete_right, view) != null) {
                                missingId = R.id.iv_place_weather_edit;
                                ImageView ivPlaceWeatherEdit = (ImageView) ViewFinder.findChildViewById(R.id.iv_place_weather_edit, view);
                                if (ivPlaceWeatherEdit != null) {
                                    missingId = R.id.ll_1;
                                    if ((LinearLayout) ViewFinder.findChildViewById(R.id.ll_1, view) != null) {
                                        missingId = R.id.tv_place_name;
                                        TextView tvPlaceName = (TextView) ViewFinder.findChildViewById(R.id.tv_place_name, view);
                                        if (tvPlaceName != null) {
                                            missingId = R.id.tv_place_temperature;
                                            TextView tvPlaceTemperature = (TextView) ViewFinder.findChildViewById(R.id.tv_place_temperature, view);
                                            if (tvPlaceTemperature != null) {
                                                missingId = R.id.tv_place_time;
                                                TextView tvPlaceTime = (TextView) ViewFinder.findChildViewById(R.id.tv_place_time, view);
                                                if (tvPlaceTime != null) {
                                                    ItemPlaceEditBinding binding = new ItemPlaceEditBinding(root, btChangeOrder, btDeleteLeft,
                                                            btDeleteRight, cl1, cl2, ivPlaceWeatherEdit, tvPlaceName, tvPlaceTemperature, tvPlaceTime);
                                                    return new PlaceEditViewHolder(this, binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId is set just before each lookup, so it names the one that failed. If
        // tv_place_name is absent, the message carries that id's full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
