package app.repository;

import com.google.android.gms.internal.play_billing.i0_2;

import data.PlaceDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Saves the order of $placeIds as each place's stored order. Each id is updated in its own c()/j()
 * block, so a failure partway leaves earlier ids already updated.
 */
public final class PlaceOrderSaver extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ArrayList<String> $placeIds;
    public final PlaceRepository this$0;

    public PlaceOrderSaver(ArrayList<String> arrayList, PlaceRepository placeRepository, Continuation continuation) {
        super(2, continuation);
        this.$placeIds = arrayList;
        this.this$0 = placeRepository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PlaceOrderSaver(this.$placeIds, this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PlaceOrderSaver) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i0_2.E(obj);
        Iterator<String> it = this.$placeIds.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            // index only goes below 0 once the int wraps past Integer.MAX_VALUE. That case stops
            // with an exception rather than writing a negative order.
            if (index < 0) {
                h5.d0_2.R();
                throw null;
            }
            String placeId = (String) next;
            // the list position becomes the stored order
            PlaceDao dao = this.this$0.placeDao;
            s1.x_2 db = dao.db;
            db.b();
            k.d_2 statement = dao.updateOrderStatement;
            w1.h_2 sqlStatement = statement.c();
            // Example: ["b", "a", "c"] stores b=0, a=1, c=2. An empty list writes nothing, and a
            // duplicated id keeps its last position.
            sqlStatement.J(1, index);
            sqlStatement.l(2, placeId);
            try {
                db.c();
                try {
                    sqlStatement.q();
                    db.n();
                } finally {
                    db.j();
                }
            } finally {
                statement.q(sqlStatement);
            }
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }
}
