package app.repository;

import android.database.Cursor;

import com.google.android.gms.internal.play_billing.i0_2;
import com.ralretra.weathersunnypro.vo.Place;

import data.PlaceDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import s1.b0_2;

/**
 * Appends a place: it reads the row count, uses it as the new place's order, then inserts the
 * place.
 */
public final class PlaceOrderUpdater extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Place $place;
    public final PlaceRepository this$0;

    public PlaceOrderUpdater(Place place, PlaceRepository placeRepository, Continuation continuation) {
        super(2, continuation);
        this.$place = place;
        this.this$0 = placeRepository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PlaceOrderUpdater(this.$place, this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PlaceOrderUpdater) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i0_2.E(obj);
        PlaceRepository repository = this.this$0;
        PlaceDao dao = repository.placeDao;
        b0_2 query = b0_2.a(0, "SELECT count(id) FROM Place");
        s1.x_2 db = dao.db;
        db.b();
        Cursor cursor = i2.i0_2.m(db, query);
        int count;
        try {
            // An empty result gives 0, so the first place gets order 0. With 3 rows stored, the
            // new place gets order 3.
            count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // Closes the cursor and calls w() on the query even if reading the count throws.
            cursor.close();
            query.w();
        }
        // the new place goes to the end of the list
        this.$place.setOrder(count);
        PlaceDao insertDao = repository.placeDao;
        s1.x_2 insertDb = insertDao.db;
        insertDb.b();
        insertDb.c();
        try {
            // The insert runs inside c()/j(). n() is reached only if u() returns, and j() always
            // runs.
            insertDao.insertionAdapter.u(this.$place);
            insertDb.n();
        } finally {
            insertDb.j();
        }
        return Unit.INSTANCE;
    }
}
