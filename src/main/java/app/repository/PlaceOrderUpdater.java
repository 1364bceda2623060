/*
 * Suspending block that appends a place. It counts the Place rows, stores that count as the new
 * place's order, then inserts the place in a transaction. Both the count query and the insert go
 * through the repository's placeDao. create copies the place and repository into a fresh instance
 * for a new continuation.
 */
package app.repository;

import android.database.Cursor;

import kotlin.ResultKt;
import com.ralretra.weathersunnypro.vo.Place;

import app.weather.db.PlaceDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlaceOrderUpdater extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Place place;
    public final PlaceRepository repository;

    public PlaceOrderUpdater(Place place, PlaceRepository placeRepository, Continuation continuation) {
        super(2, continuation);
        this.place = place;
        this.repository = placeRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new PlaceOrderUpdater(this.place, this.repository, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PlaceOrderUpdater) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PlaceRepository repository = this.repository;
        PlaceDao dao = repository.placeDao;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT count(id) FROM Place", 0);
        androidx.room.RoomDatabase db = dao.db;
        db.assertNotMainThread();
        Cursor cursor = androidx.room.util.DBUtil.query(db, query, false, null);
        int count;
        try {
            // count(id) always yields one row, holding 0 on an empty table; a cursor with no rows
            // also falls back to 0.
            count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // Closes the cursor and calls release() on the query even if reading the count throws.
            cursor.close();
            query.release();
        }
        // the new place goes to the end of the list
        this.place.setOrder(count);
        PlaceDao insertDao = repository.placeDao;
        androidx.room.RoomDatabase insertDb = insertDao.db;
        insertDb.assertNotMainThread();
        insertDb.beginTransaction();
        try {
            // The insert runs inside beginTransaction()/endTransaction(). setTransactionSuccessful() is reached only if insert() returns, and endTransaction() always
            // runs.
            insertDao.insertionAdapter.insert(this.place);
            insertDb.setTransactionSuccessful();
        } finally {
            insertDb.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
