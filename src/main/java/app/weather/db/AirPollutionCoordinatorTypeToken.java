/*
 * Captures the AirPollutionCoordinator type as a Gson TypeToken for JSON conversion.
 */
package app.weather.db;

import com.google.gson.reflect.TypeToken;

import com.ralretra.weathersunnypro.vo.AirPollutionCoordinator;

public final class AirPollutionCoordinatorTypeToken extends TypeToken<AirPollutionCoordinator> {
}
