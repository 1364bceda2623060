package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.ralretra.weathersunnypro.vo.Place;

import app.weather.db.PlaceDao;
import data.QueryCallable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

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

    public final MediatorLiveData getAllPlaces() {
        MediatorLiveData places = new MediatorLiveData();
        PlaceDao dao = this.placeDao;
        // Places are sorted by the `order` column those writers maintain.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Place ORDER BY `order`", 0);
        LiveData allPlaces = dao.db.getInvalidationTracker().createLiveData(new String[]{"Place"}, false, new QueryCallable(dao, query, 0));
        // Places are fed from the Place table query through a forwarder. The returned object
        // is the one callers hold.
        places.addSource(allPlaces, places::setValue);
        return places;
    }

    public final Object addPlace(Place place, Continuation continuation) {
        // Runs PlaceOrderUpdater on Dispatchers.IO. COROUTINE_SUSPENDED is passed up so the caller resumes
        // later; otherwise the call finished and Unit is returned.
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new PlaceOrderUpdater(place, this, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final LiveData getPlaceOrder(Place place) {
        // place must be non-null. The lookup returns at most one order, from LIMIT 1.
        Intrinsics.checkNotNullParameter(place, "place");
        String id = place.getId();
        PlaceDao dao = this.placeDao;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT `order` FROM Place WHERE id =? LIMIT 1", 1);
        query.bindString(1, id);
        return dao.db.getInvalidationTracker().createLiveData(new String[]{"Place"}, false, new QueryCallable(dao, query, 1));
    }

    /** Has the Place table's observers query it again (the main pager after a place is added). */
    public final void refresh() {
        placeDao.db.getInvalidationTracker().refreshVersionsAsync();
    }

    /**
     * The world cities matching the query, best first (at most 15): the city name before the
     * region before the country, and an exact name before a prefix before a substring.
     */
    public final LiveData<java.util.List<com.ralretra.weathersunnypro.vo.WorldCity>> searchPlaces(String queryText) {
        app.weather.db.WorldCityDaoImpl worldCityDao = (app.weather.db.WorldCityDaoImpl) ((com.ralretra.weathersunnypro.db.AppDatabase) placeDao.db).worldCityDao();
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT `id`, `city`, `cityAscii`, `lat`, `lng`, `country`, `iso2`, `adminName`, `adminNameAscii` FROM (\n            SELECT * FROM (\n                SELECT CASE \n                    WHEN cityAscii LIKE ? OR city LIKE ? THEN 1 \n                    WHEN cityAscii LIKE ? || '%' OR city LIKE ? || '%' THEN 2 \n                    WHEN cityAscii LIKE '%' || ? || '%' OR city LIKE '%' || ? || '%' THEN 3 \n                    WHEN adminNameAscii LIKE ? OR adminName LIKE ? THEN 4 \n                    WHEN adminNameAscii LIKE ? || '%' OR adminName LIKE ? || '%' THEN 5 \n                    WHEN adminNameAscii LIKE '%' || ? || '%' OR adminName LIKE '%' || ? || '%' THEN 6\n                    WHEN country LIKE ? THEN 7 \n                    WHEN country LIKE ? || '%' THEN 8 \n                    WHEN country LIKE '%' || ? || '%' THEN 9 \n                END as rank, * FROM WorldCity \n                WHERE cityAscii LIKE '%' || ? || '%' OR country LIKE '%' || ? || '%' OR adminNameAscii LIKE '%' || ? || '%' OR\n                        city LIKE '%' || ? || '%' OR adminName LIKE '%' || ? || '%'\n            ) ORDER BY rank LIMIT 15\n        )", 20);
        for (int i = 1; i <= 20; i++) {
            query.bindString(i, queryText);
        }
        return worldCityDao.database.getInvalidationTracker().createLiveData(new String[]{"WorldCity"}, false, new app.tasks.DispatchCallable(worldCityDao, query, 15));
    }

    /** The stored places, in their order (the place list's favourites). */
    public final MediatorLiveData<java.util.List<Place>> observeFavorites() {
        return getAllPlaces();
    }

    /** Deletes the place with this id (PlaceDeleter) on the IO dispatcher. */
    public final Object deletePlace(String placeId, Continuation continuation) {
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new PlaceDeleter(this, placeId, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /** Stores the order of the places as the order of their ids (PlaceOrderSaver) on the IO dispatcher. */
    public final Object savePlaceOrder(java.util.ArrayList<String> placeIds, Continuation continuation) {
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new PlaceOrderSaver(placeIds, this, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
