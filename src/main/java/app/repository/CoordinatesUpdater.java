/*
 * Suspending block that runs one shared update statement inside a single transaction. create
 * copies the repository and both coordinates into a fresh instance bound to a new continuation,
 * and invoke runs that copy with Unit.
 */
package app.repository;

import kotlin.ResultKt;

import app.weather.db.PlaceDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Writes latitude and longitude through the DAO's shared coordinates statement.
 */
public final class CoordinatesUpdater extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PlaceRepository repository;
    public final double latitude;
    public final double longitude;

    public CoordinatesUpdater(PlaceRepository placeRepository, double latitude, double longitude, Continuation continuation) {
        super(2, continuation);
        this.repository = placeRepository;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new CoordinatesUpdater(this.repository, this.latitude, this.longitude, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((CoordinatesUpdater) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it was resumed with is a failure, before any database work starts.
        ResultKt.throwOnFailure(obj);
        PlaceDao dao = this.repository.placeDao;
        androidx.room.RoomDatabase db = dao.db;
        // Room throws here on the main thread unless main-thread queries are allowed, so this
        // block has to run on a background dispatcher.
        db.assertNotMainThread();
        androidx.room.SharedSQLiteStatement statement = dao.updateCoordinatesStatement;
        // The statement object is shared by the DAO and must go back through release(), which the
        // outer finally guarantees.
        androidx.sqlite.db.SupportSQLiteStatement sqlStatement = statement.acquire();
        // Positions must match the statement's placeholders: 1 and 2 take latitude and longitude,
        // and 3 and 4 get fixed values.
        sqlStatement.bindDouble(1, this.latitude);
        sqlStatement.bindDouble(2, this.longitude);
        sqlStatement.bindLong(3, 1);
        sqlStatement.bindString(4, "012345");
        try {
            // setTransactionSuccessful is reached only if executeUpdateDelete returns, so
            // endTransaction rolls back a failed update.
            db.beginTransaction();
            try {
                sqlStatement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // The statement is handed back through release() even if the update throws.
            statement.release(sqlStatement);
        }
        return Unit.INSTANCE;
    }
}
