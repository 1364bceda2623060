/*
 * A suspend lambda that turns a latitude and longitude into a place name with the platform
 * Geocoder, then passes the name on through a second coroutine on the main dispatcher.
 * WeatherViewModel.resolveLocality launches it on the IO dispatcher, where the blocking geocoder
 * lookup runs. create() must record the scope first, since the body launches into it.
 */
package app.airpollution;

import android.location.Address;
import android.location.Geocoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;
import java.util.Locale;

public final class ResolveLocalityLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final double latitude;
    public final double longitude;
    public final WeatherViewModel viewModel;

    public ResolveLocalityLambda(WeatherViewModel viewModel, double lat, double lon, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.latitude = lat;
        this.longitude = lon;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResolveLocalityLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        ResolveLocalityLambda lambda = new ResolveLocalityLambda(viewModel, latitude, longitude, completion);
        // The scope is kept so invokeSuspend() can launch the follow-up coroutine into it. Without this,
        // invokeSuspend() would cast a null scope.
        lambda.scope = scope;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        WeatherViewModel viewModel = this.viewModel;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        try {
            // Asks for at most one address. getFromLocation blocks and can throw, for example when
            // the geocoding service is unavailable.
            List<Address> addresses = new Geocoder(viewModel.context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            String resolvedCity = "Мое местоположение";
            // Prefer the locality, then the sub-admin area, then the admin area
            if (addresses != null && (!addresses.isEmpty())) {
                String locality = addresses.get(0).getLocality();
                if (locality == null || locality.length() == 0) {
                    String subAdminArea = addresses.get(0).getSubAdminArea();
                    if (subAdminArea == null || subAdminArea.length() == 0) {
                        // Example: a locality of "" and a null sub-admin area fall through to the
                        // admin area, which may itself be null.
                        resolvedCity = addresses.get(0).getAdminArea();
                    } else {
                        resolvedCity = addresses.get(0).getSubAdminArea();
                    }
                } else {
                    resolvedCity = addresses.get(0).getLocality();
                }
            }
            // A null or empty admin area is replaced by the fallback label, so the follow-up
            // always receives a non-empty string.
            if (resolvedCity == null || resolvedCity.length() == 0) {
                resolvedCity = "Мое местоположение";
            }
            // Moves back to the main dispatcher, handing the chosen name to LoadCityCoroutine.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadCityCoroutine(viewModel, resolvedCity, null));
        } catch (Exception e) {
            // Any exception from the lookup or the name choice lands here, and the fixed fallback
            // label is posted instead.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PostDefaultLocationLambda(viewModel, null));
        }
        return Unit.INSTANCE;
    }
}
