package app.airpollution;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.internal.play_billing.i0_2;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Reverse-geocodes one coordinate pair into a city label, then launches LoadCityCoroutine or
 * PostDefaultLocationLambda into the captured scope.
 */
public final class ResolveLocalityLambda extends fa.h_2 implements ka.p_2 {
    public Object scope;
    public final double latitude;
    public final double longitude;
    public final WeatherViewModel viewModel;

    public ResolveLocalityLambda(WeatherViewModel viewModel, double lat, double lon, da.e_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.latitude = lat;
        this.longitude = lon;
    }

    @Override
    public final Object e(Object p1, Object p2) {
        return ((ResolveLocalityLambda) j((ta.y_2) p1, (da.e_2) p2)).l(z9.i_2.a);
    }

    @Override
    public final da.e_2 j(Object obj, da.e_2 completion) {
        ResolveLocalityLambda lambda = new ResolveLocalityLambda(viewModel, latitude, longitude, completion);
        // The scope is kept so l() can launch the follow-up coroutine into it. Without this, l()
        // would cast a null scope.
        lambda.scope = obj;
        return lambda;
    }

    @Override
    public final Object l(Object obj) {
        WeatherViewModel viewModel = this.viewModel;
        i0_2.E(obj);
        ta.y_2 scope = (ta.y_2) this.scope;
        try {
            // maxResults is 1, so only addresses.get(0) is ever read. The call blocks and may
            // throw, which the catch below handles.
            List<Address> addresses = new Geocoder(viewModel.context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            String resolvedCity = "Мое местоположение";
            // Prefer the locality, then the sub-admin area, then the admin area
            if (addresses != null && (!((Collection) addresses).isEmpty())) {
                String locality = addresses.get(0).getLocality();
                if (locality == null || locality.length() == 0) {
                    String subAdminArea = addresses.get(0).getSubAdminArea();
                    if (subAdminArea == null || subAdminArea.length() == 0) {
                        // The admin area may also be null or empty. The check after this chain
                        // covers that.
                        resolvedCity = addresses.get(0).getAdminArea();
                    } else {
                        resolvedCity = addresses.get(0).getSubAdminArea();
                    }
                } else {
                    resolvedCity = addresses.get(0).getLocality();
                }
            }
            // Every path that reaches this point ends with a non-empty label, so LoadCityCoroutine
            // never receives null or "".
            if (resolvedCity == null || resolvedCity.length() == 0) {
                resolvedCity = "Мое местоположение";
            }
            za.e_2 cpuDispatcher = ta.i0_2.a;
            ta.a0_2.p(scope, ya.o_2.a, new LoadCityCoroutine(viewModel, resolvedCity, null), 2);
        } catch (Exception e) {
            za.e_2 cpuDispatcher2 = ta.i0_2.a;
            ta.a0_2.p(scope, ya.o_2.a, new PostDefaultLocationLambda(viewModel, null), 2);
        }
        return z9.i_2.a;
    }
}
