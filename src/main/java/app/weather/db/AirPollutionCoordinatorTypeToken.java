package app.weather.db;

import com.ralretra.weathersunnypro.vo.AirPollutionCoordinator;

/**
 * Subclassing keeps AirPollutionCoordinator as a type argument readable at runtime.
 */
public final class AirPollutionCoordinatorTypeToken extends h8.a_2<AirPollutionCoordinator> {
}
