package app.repository;

import com.google.android.gms.internal.play_billing.i0_2;

import data.PlaceDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Deletes the Place row whose id matches $placeId, using the DAO's shared delete statement.
 */
public final class PlaceDeleter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PlaceRepository this$0;
    public final String $placeId;

    public PlaceDeleter(PlaceRepository placeRepository, String placeId, Continuation continuation) {
        super(2, continuation);
        this.this$0 = placeRepository;
        this.$placeId = placeId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PlaceDeleter(this.this$0, this.$placeId, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PlaceDeleter) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i0_2.E(obj);
        PlaceDao dao = this.this$0.placeDao;
        s1.x_2 db = dao.db;
        db.b();
        k.d_2 statement = dao.deleteStatement;
        w1.h_2 sqlStatement = statement.c();
        // $placeId is bound to the statement's only parameter.
        sqlStatement.l(1, this.$placeId);
        try {
            db.c();
            try {
                sqlStatement.q();
                db.n();
            } finally {
                db.j();
            }
        } finally {
            // The statement is handed back through q() even when the write or j() throws, so the
            // shared statement is always returned.
            statement.q(sqlStatement);
        }
        return Unit.INSTANCE;
    }
}
