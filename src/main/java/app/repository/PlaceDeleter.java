package app.repository;

import kotlin.ResultKt;

import app.weather.db.PlaceDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Deletes the Place row whose id matches placeId, using the DAO's shared delete statement.
 */
public final class PlaceDeleter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PlaceRepository repository;
    public final String placeId;

    public PlaceDeleter(PlaceRepository placeRepository, String placeId, Continuation continuation) {
        super(2, continuation);
        this.repository = placeRepository;
        this.placeId = placeId;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new PlaceDeleter(this.repository, this.placeId, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PlaceDeleter) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PlaceDao dao = this.repository.placeDao;
        androidx.room.RoomDatabase db = dao.db;
        db.assertNotMainThread();
        androidx.room.SharedSQLiteStatement statement = dao.deleteStatement;
        androidx.sqlite.db.SupportSQLiteStatement sqlStatement = statement.acquire();
        // placeId is bound to the statement's only parameter.
        sqlStatement.bindString(1, this.placeId);
        try {
            db.beginTransaction();
            try {
                sqlStatement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // The statement is handed back through release() even when the write or endTransaction() throws, so the
            // shared statement is always returned.
            statement.release(sqlStatement);
        }
        return Unit.INSTANCE;
    }
}
