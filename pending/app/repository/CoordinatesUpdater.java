package app.repository;

import com.google.android.gms.internal.play_billing.i0_2;

import data.PlaceDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Writes $latitude and $longitude through the DAO's shared coordinates statement.
 */
public final class CoordinatesUpdater extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PlaceRepository this$0;
    public final double $latitude;
    public final double $longitude;

    public CoordinatesUpdater(PlaceRepository placeRepository, double latitude, double longitude, Continuation continuation) {
        super(2, continuation);
        this.this$0 = placeRepository;
        this.$latitude = latitude;
        this.$longitude = longitude;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new CoordinatesUpdater(this.this$0, this.$latitude, this.$longitude, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((CoordinatesUpdater) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i0_2.E(obj);
        PlaceDao dao = this.this$0.placeDao;
        s1.x_2 db = dao.db;
        db.b();
        k.d_2 statement = dao.updateCoordinatesStatement;
        w1.h_2 sqlStatement = statement.c();
        sqlStatement.z(1, this.$latitude);
        sqlStatement.z(2, this.$longitude);
        // Parameters 3 and 4 are constants, so only the two coordinates change from call to call.
        sqlStatement.J(3, 1);
        sqlStatement.l(4, "012345");
        try {
            db.c();
            try {
                sqlStatement.q();
                db.n();
            } finally {
                db.j();
            }
        } finally {
            // The statement is handed back through q() even if the update throws.
            statement.q(sqlStatement);
        }
        return Unit.INSTANCE;
    }
}
