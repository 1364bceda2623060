/*
 * Prepares one CurrentWeather result and stores it through the repository's currentWeatherDAO.
 * invoke makes a fresh job through create with the same currentRes, place and repository objects,
 * then runs invokeSuspend on it. Every change is made in place on the shared CurrentWeather
 * object.
 */
package app.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.ralretra.weathersunnypro.vo.CurrentWeather;
import com.ralretra.weathersunnypro.vo.Place;

public final class CurrentWeatherSaveJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CurrentWeather currentRes;
    public final Place place;
    public final WeatherRepository repository;

    public CurrentWeatherSaveJob(CurrentWeather currentWeather, Place place, WeatherRepository weatherRepository, Continuation continuation2) {
        super(2, continuation2);
        this.currentRes = currentWeather;
        this.place = place;
        this.repository = weatherRepository;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        CurrentWeatherSaveJob job = (CurrentWeatherSaveJob) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new CurrentWeatherSaveJob(this.currentRes, this.place, this.repository, continuation2);
    }

    // Shifts the times by the place's timezone, links the weather to the place and stores it.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Epoch seconds; the timezone value is added to it as seconds, e.g. now 1,700,000,000 with
        // timezone 3600 gives timeId 1,700,003,600.
        long currentTimeMillis = System.currentTimeMillis() / ((long) 1000);
        this.currentRes.setTimeId(this.currentRes.getTimezone() + currentTimeMillis);
        // dt is shifted in place, so running invokeSuspend twice on the same object shifts it twice.
        this.currentRes.setDt(this.currentRes.getTimezone() + this.currentRes.getDt());
        CurrentWeather currentWeather = this.currentRes;
        // The key is the two coordinates concatenated as text with no separator, e.g. lat 51.5 and
        // lon -0.12 give "51.5-0.12".
        currentWeather.setLatLngKey("" + currentWeather.getCoord().getLat() + currentWeather.getCoord().getLon());
        // The place id is set before insert so the stored row is linked to this place.
        this.currentRes.setPlaceId(this.place.getId());
        this.repository.currentWeatherDAO.insert(this.currentRes);
        return Unit.INSTANCE;
    }
}
