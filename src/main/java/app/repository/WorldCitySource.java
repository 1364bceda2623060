/*
 * Holds the WorldCity DAO and the application Context, and offers one suspend entry point that
 * seeds the table on the IO dispatcher.
 */
package app.repository;

import android.content.Context;

import app.weather.db.WorldCityDao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class WorldCitySource {
    public final WorldCityDao worldCityDao;
    public final Context context;

    public WorldCitySource(WorldCityDao worldCityDAO, Context applicationContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(worldCityDAO, "worldCityDAO");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        this.worldCityDao = worldCityDAO;
        this.context = applicationContext;
    }

    /** Fills the WorldCity table from the bundled asset, once, on the IO dispatcher. */
    public final Object seedWorldCities(Continuation continuation) {
        // The job passed in has a null continuation; invoke runs a copy that create makes with a
        // real one.
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new WorldCitySeedJob(this, null), continuation);
        // COROUTINE_SUSPENDED is passed up so the caller resumes later; any other result becomes
        // Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
