package app.airpollution;

import com.google.android.gms.internal.play_billing.i0_2;
import coroutine.e_2;
import fa.h_2;
import functions.p_2;
import ta.y_2;
import z9.i_2;

public final class RefreshCoroutine extends h_2 implements p_2 {
    public final WeatherViewModel viewModel;

    public RefreshCoroutine(WeatherViewModel viewModel, e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object e(Object scope, Object continuation) {
        return ((RefreshCoroutine) j((y_2) scope, (e_2) continuation)).l(i_2.a);
    }

    @Override
    public final e_2 j(Object scope, e_2 continuation) {
        return new RefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object l(Object result) {
        i0_2.E(result);
        // The only work done: it asks the place repository to refresh, and the result is delivered
        // through that repository, not through this return value.
        this.viewModel.placeRepository.refresh();
        return i_2.a;
    }
}
