package app.airpollution;

import com.google.android.gms.internal.play_billing.i0_2;

/**
 * Coroutine body that posts the fixed fallback label to messageLiveData. ResolveLocalityLambda
 * launches it when geocoding throws.
 */
public final class PostDefaultLocationLambda extends fa.h_2 implements ka.p_2 {
    public final WeatherViewModel viewModel;

    public PostDefaultLocationLambda(WeatherViewModel viewModel, da.e_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object e(Object p1, Object p2) {
        // Builds a fresh instance bound to the given completion, then runs its body at once.
        return ((PostDefaultLocationLambda) j((ta.y_2) p1, (da.e_2) p2)).l(z9.i_2.a);
    }

    @Override
    public final da.e_2 j(Object obj, da.e_2 completion) {
        return new PostDefaultLocationLambda(viewModel, completion);
    }

    @Override
    public final Object l(Object obj) {
        // Runs before the body so a failed resumption result stops here and the label is never
        // posted.
        i0_2.E(obj);
        viewModel.messageLiveData.l("Мое местоположение");
        return z9.i_2.a;
    }
}
