/*
 * Suspending block that walks placeIds in list order and runs the shared order statement once per
 * id. Each run binds the element's zero-based position and the id. create copies the list and the
 * repository into a fresh instance for a new continuation, and invoke runs it. An empty list
 * writes nothing and returns Unit.
 */
package app.repository;

import kotlin.ResultKt;

import app.weather.db.PlaceDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Saves the order of placeIds as each place's stored order. Each id is updated in its own beginTransaction()/endTransaction()
 * block, so a failure partway leaves earlier ids already updated.
 */
public final class PlaceOrderSaver extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ArrayList<String> placeIds;
    public final PlaceRepository repository;

    public PlaceOrderSaver(ArrayList<String> placeIds, PlaceRepository placeRepository, Continuation continuation) {
        super(2, continuation);
        this.placeIds = placeIds;
        this.repository = placeRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new PlaceOrderSaver(this.placeIds, this.repository, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PlaceOrderSaver) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Iterator<String> it = this.placeIds.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            // index turns negative only after wrapping past Integer.MAX_VALUE. throwIndexOverflow
            // then throws, so the throw null after it is never reached.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String placeId = (String) next;
            // the list position becomes the stored order
            PlaceDao dao = this.repository.placeDao;
            androidx.room.RoomDatabase db = dao.db;
            db.assertNotMainThread();
            androidx.room.SharedSQLiteStatement statement = dao.updateOrderStatement;
            androidx.sqlite.db.SupportSQLiteStatement sqlStatement = statement.acquire();
            // For the list [a, b, c], a is written with 0, b with 1 and c with 2; parameter 2
            // picks the row by id.
            sqlStatement.bindLong(1, index);
            sqlStatement.bindString(2, placeId);
            try {
                db.beginTransaction();
                try {
                    sqlStatement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            } finally {
                // Released on every pass, so the next iteration can acquire the shared statement
                // again.
                statement.release(sqlStatement);
            }
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }
}
