package app.airpollution;

import com.google.android.gms.internal.play_billing.i0_2;
import coroutine.e_2;
import fa.h_2;
import functions.p_2;
import ta.y_2;
import z9.i_2;

public final class LoadCityCoroutine extends h_2 implements p_2 {
    /**
     * Captured at construction and carried into every copy made by j, so each run sends the same
     * city.
     */
    public final String city;
    public final WeatherViewModel viewModel;

    public LoadCityCoroutine(WeatherViewModel weatherViewModel, String city, e_2 continuation) {
        super(2, continuation);
        this.city = city;
        this.viewModel = weatherViewModel;
    }

    @Override
    public final Object e(Object scope, Object continuation) {
        return ((LoadCityCoroutine) j((y_2) scope, (e_2) continuation)).l(i_2.a);
    }

    @Override
    public final e_2 j(Object scope, e_2 continuation) {
        return new LoadCityCoroutine(this.viewModel, this.city, continuation);
    }

    @Override
    public final Object l(Object result) {
        i0_2.E(result);
        // Sends the city name through messageLiveData rather than loading data here. Observers
        // receive the raw string.
        this.viewModel.messageLiveData.l(this.city);
        return i_2.a;
    }
}
