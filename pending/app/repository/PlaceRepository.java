package app.repository;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.f0_2;

import com.ralretra.weathersunnypro.vo.Place;

import data.PlaceDao;
import data.QueryCallable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import s1.b0_2;
import s1.d0_2;
import ta.a0_2;
import ta.i0_2;

/**
 * Place storage. Order values are written by PlaceOrderUpdater (append) and PlaceOrderSaver
 * (reorder).
 */
public final class PlaceRepository {
    public final PlaceDao placeDao;

    public PlaceRepository(PlaceDao placeDao) {
        Intrinsics.checkNotNullParameter(placeDao, "placeDAO");
        this.placeDao = placeDao;
    }

    public final f0_2 getAllPlaces() {
        f0_2 places = new f0_2();
        PlaceDao dao = this.placeDao;
        // Places are sorted by the `order` column those writers maintain.
        b0_2 query = b0_2.a(0, "SELECT * FROM Place ORDER BY `order`");
        d0_2 allPlaces = dao.db.e.b(new String[]{"Place"}, new QueryCallable(dao, query, 0));
        d1_2 forwarder = new d1_2(places, 1);
        // Places are fed from the Place table query through a d1_2 forwarder. The returned object
        // is the one callers hold.
        places.m(allPlaces, new c1_2(2, forwarder));
        return places;
    }

    public final Object addPlace(Place place, Continuation continuation) {
        // Runs PlaceOrderUpdater on i0_2.b. COROUTINE_SUSPENDED is passed up so the caller resumes
        // later; otherwise the call finished and Unit is returned.
        Object result = a0_2.B(continuation, i0_2.b, new PlaceOrderUpdater(place, this, null));
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final d0_2 getPlaceOrder(Place place) {
        // place must be non-null. The lookup returns at most one order, from LIMIT 1.
        Intrinsics.checkNotNullParameter(place, "place");
        String id = place.getId();
        PlaceDao dao = this.placeDao;
        b0_2 query = b0_2.a(1, "SELECT `order` FROM Place WHERE id =? LIMIT 1");
        query.l(1, id);
        return dao.db.e.b(new String[]{"Place"}, new QueryCallable(dao, query, 1));
    }
}
