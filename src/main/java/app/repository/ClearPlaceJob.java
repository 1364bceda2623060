package app.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.weather.db.ForecastWeatherDao;

/**
 * Runs forecastWeatherDao's forceReloadStatement once; invoke and create copy the captured repository into a
 * new job and run it.
 */
public final class ClearPlaceJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WeatherRepository repository;

    public ClearPlaceJob(WeatherRepository weatherRepository, Continuation continuation2) {
        super(2, continuation2);
        this.repository = weatherRepository;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        ClearPlaceJob job = (ClearPlaceJob) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ClearPlaceJob(this.repository, continuation2);
    }

    // Runs the DAO's shared update statement inside a transaction.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ForecastWeatherDao forecastWeatherDao = this.repository.forecastWeatherDAO;
        androidx.room.RoomDatabase db = forecastWeatherDao.database;
        db.assertNotMainThread();
        // The statement belongs to a holder kept by the DAO, so it always has to be handed back
        // through sharedStatement.release.
        androidx.room.SharedSQLiteStatement sharedStatement = forecastWeatherDao.updateForceReloadStatement;
        androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, 1);
        statement.bindString(2, "012345");
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // The outer finally returns the statement even when the update or the transaction end
            // throws.
            sharedStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
