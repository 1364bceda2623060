package app.repository;

import com.google.android.gms.internal.play_billing.i0_2;

import app.weather.db.OneCallDataWeatherDao;

/**
 * Runs oneCallWeatherDao's forceReloadStatement once; e and j copy the captured repository into a
 * new job and run it.
 */
public final class ClearForecastJob extends fa.h_2 implements ka.p_2 {
    public final ConnectionCollectContinuation repository;

    public ClearForecastJob(ConnectionCollectContinuation weatherRepository, da.e_2 continuation2) {
        this.repository = weatherRepository;
        super(2, continuation2);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        ClearForecastJob job = (ClearForecastJob) j((ta.y_2) obj, (da.e_2) obj2);
        z9.i_2 unit = z9.i_2.a;
        job.l(unit);
        return unit;
    }

    @Override
    public final da.e_2 j(Object obj, da.e_2 continuation2) {
        return new ClearForecastJob(this.repository, continuation2);
    }

    // Runs the DAO's shared update statement inside a transaction.
    @Override
    public final Object l(Object obj) {
        i0_2.E(obj);
        OneCallDataWeatherDao oneCallWeatherDao = this.repository.oneCallWeatherDao;
        s1.x_2 db = oneCallWeatherDao.db;
        db.b();
        // The statement belongs to a holder kept by the DAO, so it always has to be handed back
        // through sharedStatement.q.
        k.d_2 sharedStatement = oneCallWeatherDao.forceReloadStatement;
        w1.h_2 statement = sharedStatement.c();
        statement.J(1, 1);
        statement.l(2, "012345");
        try {
            db.c();
            try {
                statement.q();
                db.n();
            } finally {
                db.j();
            }
        } finally {
            // The outer finally returns the statement even when the update or the transaction end
            // throws.
            sharedStatement.q(statement);
        }
        return z9.i_2.a;
    }
}
