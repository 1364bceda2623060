/*
 * Click handler for one place row that hands the stored placeWithWeather and position to the
 * owning HourlyAdapter's onPlaceClick callback.
 */
package app.mapmarkers;

import android.view.View;

import app.placeedit.HourlyAdapter;

import com.ralretra.weathersunnypro.vo.uimodel.PlaceWithWeather;

import internal.Intrinsics;

import functions.p_2;

public final class PlaceClickListener implements View.OnClickListener {
    public final HourlyAdapter owner;
    public final PlaceWithWeather placeWithWeather;
    /**
     * Fixed when the listener is made, so a row that later moves still reports this earlier
     * position unless a new listener is set.
     */
    public final int position;

    public PlaceClickListener(HourlyAdapter owner, PlaceWithWeather placeWithWeather, int position) {
        this.owner = owner;
        this.placeWithWeather = placeWithWeather;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        HourlyAdapter owner = this.owner;
        Intrinsics.h(owner, "this$0");
        PlaceWithWeather placeWithWeather = this.placeWithWeather;
        Intrinsics.h(placeWithWeather, "$placeWithWeather");
        ((p_2) owner.onPlaceClick).e(placeWithWeather, this.position);
    }
}
