/*
 * Reads the forecast stored for the widget's place and returns it by writing it into the shared
 * resultRef holder, not through a return value. e builds a fresh job through j, which carries over
 * the same resultRef and repository, and then runs l on that copy.
 */
package app.repository;

import com.google.android.gms.internal.play_billing.i0_2;
import com.ralretra.weathersunnypro.vo.ForecastWeather;

public final class ForecastFetchJob extends fa.h_2 implements ka.p_2 {
    public final la.q_2 resultRef;
    public final ConnectionCollectContinuation repository;

    public ForecastFetchJob(la.q_2 resultRef, ConnectionCollectContinuation weatherRepository, da.e_2 continuation2) {
        super(2, continuation2);
        this.resultRef = resultRef;
        this.repository = weatherRepository;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        ForecastFetchJob job = (ForecastFetchJob) j((ta.y_2) obj, (da.e_2) obj2);
        z9.i_2 unit = z9.i_2.a;
        job.l(unit);
        return unit;
    }

    @Override
    public final da.e_2 j(Object obj, da.e_2 continuation2) {
        return new ForecastFetchJob(resultRef, repository, continuation2);
    }

    // Loads the stored forecast of the widget's place into resultRef.
    @Override
    public final Object l(Object obj) {
        i0_2.E(obj);
        ConnectionCollectContinuation repository = this.repository;
        ForecastWeather forecastWeather = repository.forecastWeatherDao.findByPlaceId(repository.appSharedPreferences.getWidgetPlaceId());
        // The result reaches the caller only through resultRef.a, because the running copy that j
        // made is not this instance.
        resultRef.a = forecastWeather;
        return z9.i_2.a;
    }
}
