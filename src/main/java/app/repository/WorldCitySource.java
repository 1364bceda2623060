package app.repository;

import android.content.Context;

import app.weather.db.WorldCityDao;

/**
 * Holds what WorldCitySeedJob needs: the DAO it counts and fills, and the context for assets.
 */
public final class WorldCitySource {
    public final WorldCityDao worldCityDao;
    public final Context context;

    public WorldCitySource(WorldCityDao worldCityDAO, Context applicationContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(worldCityDAO, "worldCityDAO");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        this.worldCityDao = worldCityDAO;
        this.context = applicationContext;
    }
}
