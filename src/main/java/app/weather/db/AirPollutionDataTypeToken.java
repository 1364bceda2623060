package app.weather.db;

import com.ralretra.weathersunnypro.vo.AirPollutionData;

/**
 * Subclassing keeps AirPollutionData as a type argument readable at runtime.
 */
public final class AirPollutionDataTypeToken extends h8.a_2<AirPollutionData> {
}
