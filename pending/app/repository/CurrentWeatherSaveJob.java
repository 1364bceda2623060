package app.repository;

import com.google.android.gms.internal.play_billing.i0_2;
import com.ralretra.weathersunnypro.vo.CurrentWeather;
import com.ralretra.weathersunnypro.vo.Place;

public final class CurrentWeatherSaveJob extends fa.h_2 implements ka.p_2 {
    public final CurrentWeather currentRes;
    public final Place place;
    public final ConnectionCollectContinuation repository;

    public CurrentWeatherSaveJob(CurrentWeather currentWeather, Place place, ConnectionCollectContinuation weatherRepository, da.e_2 continuation2) {
        this.currentRes = currentWeather;
        this.place = place;
        this.repository = weatherRepository;
        super(2, continuation2);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        CurrentWeatherSaveJob job = (CurrentWeatherSaveJob) j((ta.y_2) obj, (da.e_2) obj2);
        z9.i_2 unit = z9.i_2.a;
        job.l(unit);
        return unit;
    }

    @Override
    public final da.e_2 j(Object obj, da.e_2 continuation2) {
        return new CurrentWeatherSaveJob(this.currentRes, this.place, this.repository, continuation2);
    }

    // Shifts the times by the place's timezone, links the weather to the place and stores it.
    @Override
    public final Object l(Object obj) {
        i0_2.E(obj);
        // Epoch seconds; for example 1,700,000,000,500 ms becomes 1,700,000,000.
        long currentTimeMillis = System.currentTimeMillis() / ((long) 1000);
        // The offset is added straight to seconds: timezone 3600 turns 1,700,000,000 into
        // 1,700,003,600.
        this.currentRes.setTimeId(this.currentRes.getTimezone() + currentTimeMillis);
        // dt is shifted in place, so running l twice on the same object shifts it twice.
        this.currentRes.setDt(this.currentRes.getTimezone() + this.currentRes.getDt());
        CurrentWeather currentWeather = this.currentRes;
        // Lat and lon are joined with no separator: 51.5 and -0.12 give "51.5-0.12".
        currentWeather.setLatLngKey("" + currentWeather.getCoord().getLat() + currentWeather.getCoord().getLon());
        // Set before the insert so the stored row carries the place id.
        this.currentRes.setPlaceId(this.place.getId());
        this.repository.currentWeatherDao.insert(this.currentRes);
        return z9.i_2.a;
    }
}
