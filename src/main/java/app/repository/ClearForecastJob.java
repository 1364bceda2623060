package app.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.weather.db.OneCallDataWeatherDao;

/**
 * Runs oneCallWeatherDao's forceReloadStatement once; invoke and create copy the captured repository into a
 * new job and run it.
 */
public final class ClearForecastJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WeatherRepository repository;

    public ClearForecastJob(WeatherRepository weatherRepository, Continuation continuation2) {
        super(2, continuation2);
        this.repository = weatherRepository;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        ClearForecastJob job = (ClearForecastJob) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ClearForecastJob(this.repository, continuation2);
    }

    // Runs the DAO's shared update statement inside a transaction.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        OneCallDataWeatherDao oneCallWeatherDao = this.repository.oneCallDataWeatherDAO;
        androidx.room.RoomDatabase db = oneCallWeatherDao.database;
        db.assertNotMainThread();
        // The statement belongs to a holder kept by the DAO, so it always has to be handed back
        // through sharedStatement.release.
        androidx.room.SharedSQLiteStatement sharedStatement = oneCallWeatherDao.updateForceReloadStatement;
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
