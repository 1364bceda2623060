/*
 * One invokable whose kind picks among three view-model actions. Kind 0 turns search text into a
 * live city search over the WorldCity table and returns the mediator that receives the results.
 * Kind 1 copies a list of favourite places and passes the copy to favoritesLiveData, and any other
 * kind passes a PlaceResult to previewWeatherLiveData. Kinds other than 0 return the unit value.
 */
package app.place;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.f0_2;

import app.repository.WorldCitySource;
import app.tasks.DispatchCallable;
import app.weather.db.WorldCityDaoImpl;

import com.ralretra.weathersunnypro.vo.Place;

import db.QueryLiveData;
import db.SqlQuery;
import functions.SuspendFunction1;
import result.PlaceResult;

import java.util.ArrayList;

public final class PlaceSearchLambda extends jvm.LambdaBase implements SuspendFunction1 {
    public final int kind;
    public final WeatherViewModel viewModel;

    public PlaceSearchLambda(WeatherViewModel weatherViewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = weatherViewModel;
    }

    @Override
    public final Object invoke(Object input) {
        core.UnitValue unit = core.UnitValue.INSTANCE;
        int kind = this.kind;
        WeatherViewModel weatherViewModel = this.viewModel;
        switch (kind) {
            case 0:
                // Kind 0 input must be a non-null String; the check throws before any query is
                // built.
                String queryText = (String) input;
                WorldCitySource worldCitySource = weatherViewModel.worldCitiesRepo;
                jvm.RuntimeChecks.checkNotNull(queryText);
                worldCitySource.getClass();
                f0_2 mediatorLiveData = new f0_2();

                WorldCityDaoImpl worldCityDao = (WorldCityDaoImpl) worldCitySource.worldCityDao;

                worldCityDao.getClass();

                // Each matching row gets a rank: whole-value, prefix, then substring match on city
                // for ranks 1 to 3, then on admin name for 4 to 6, then on country for 7 to 9.
                // Rows pass the WHERE only on a substring match in one of five columns, are sorted
                // by rank and capped at 15. For the text "par", a city named "Paris" ranks 2. The
                // 20 passed here matches the count of ? placeholders.
                SqlQuery query = SqlQuery.acquire(20, "SELECT `id`, `city`, `cityAscii`, `lat`, `lng`, `country`, `iso2`, `adminName`, `adminNameAscii` FROM (\n            SELECT * FROM (\n                SELECT CASE \n                    WHEN cityAscii LIKE ? OR city LIKE ? THEN 1 \n                    WHEN cityAscii LIKE ? || '%' OR city LIKE ? || '%' THEN 2 \n                    WHEN cityAscii LIKE '%' || ? || '%' OR city LIKE '%' || ? || '%' THEN 3 \n                    WHEN adminNameAscii LIKE ? OR adminName LIKE ? THEN 4 \n                    WHEN adminNameAscii LIKE ? || '%' OR adminName LIKE ? || '%' THEN 5 \n                    WHEN adminNameAscii LIKE '%' || ? || '%' OR adminName LIKE '%' || ? || '%' THEN 6\n                    WHEN country LIKE ? THEN 7 \n                    WHEN country LIKE ? || '%' THEN 8 \n                    WHEN country LIKE '%' || ? || '%' THEN 9 \n                END as rank, * FROM WorldCity \n                WHERE cityAscii LIKE '%' || ? || '%' OR country LIKE '%' || ? || '%' OR adminNameAscii LIKE '%' || ? || '%' OR\n                        city LIKE '%' || ? || '%' OR adminName LIKE '%' || ? || '%'\n            ) ORDER BY rank LIMIT 15\n        )");
                // All 20 placeholders receive the same search text, so every rank test and every
                // WHERE test compares against it.
                query.bindString(1, queryText);
                query.bindString(2, queryText);
                query.bindString(3, queryText);
                query.bindString(4, queryText);
                query.bindString(5, queryText);
                query.bindString(6, queryText);
                query.bindString(7, queryText);
                query.bindString(8, queryText);
                query.bindString(9, queryText);
                query.bindString(10, queryText);
                query.bindString(11, queryText);
                query.bindString(12, queryText);
                query.bindString(13, queryText);
                query.bindString(14, queryText);
                query.bindString(15, queryText);
                query.bindString(16, queryText);
                query.bindString(17, queryText);
                query.bindString(18, queryText);
                query.bindString(19, queryText);
                query.bindString(20, queryText);

                // The query live data is registered against the WorldCity table through the
                // database's invalidation tracker, with the DAO and query wrapped in a
                // DispatchCallable.
                QueryLiveData result = worldCityDao.database.invalidationTracker.createLiveData(new String[]{"WorldCity"}, new DispatchCallable(worldCityDao, query, 15));
                d1_2 observer = new d1_2(mediatorLiveData, 2);
                // The query live data is attached to the mediator through m, using the c1_2 and
                // d1_2 wrappers built around the mediator itself.
                mediatorLiveData.m(result, new c1_2(3, observer));

                // The mediator is returned at once; results reach it only through the source
                // attached above.
                return mediatorLiveData;
            case 1:
                // Input must be an ArrayList of places; a new list is filled from it so the view
                // model receives a copy, not the caller's list.
                ArrayList<Place> favoritePlaces = (ArrayList) input;
                ArrayList<Place> arrayList = new ArrayList<>();
                arrayList.addAll(favoritePlaces);
                weatherViewModel.favoritesLiveData.l(arrayList);
                break;
            default:
                // Any kind other than 0 or 1 expects a PlaceResult; other input fails the cast.
                PlaceResult data = (PlaceResult) input;
                weatherViewModel.previewWeatherLiveData.l(data);
                break;
        }
        return unit;
    }
}
