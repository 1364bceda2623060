/*
 * Holds a place, its row position and the adapter that owns them, so that a later call to get()
 * can report that pair to the adapter's listener. The listener's own result is dropped and the
 * shared unit value is returned instead.
 */
package app.placeedit;

import com.ralretra.weathersunnypro.vo.uimodel.PlaceWithWeather;

import core.UnitValue;

import functions.BinaryFunction;
import functions.Supplier;

import runtime.BaseLambda;

public final class DeletePlaceAction extends BaseLambda implements Supplier {

    public final PlaceListAdapter adapter;
    public final PlaceWithWeather place;
    public final int position;

    public DeletePlaceAction(PlaceListAdapter adapter, PlaceWithWeather place, int position) {
        super(0);
        this.adapter = adapter;
        this.place = place;
        this.position = position;
    }

    @Override
    public final Object get() {
        // The listener is read from the adapter when get() runs, not when this object is built,
        // and the position is boxed to fit the two-argument call.
        BinaryFunction binaryFunction = this.adapter.listener;
        PlaceWithWeather placeWithWeather = this.place;
        int i = this.position;
        binaryFunction.combine(placeWithWeather, Integer.valueOf(i));
        return UnitValue.INSTANCE;
    }
}
