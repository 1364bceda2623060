/*
 * Captures the AirPollutionData type as a Gson TypeToken for JSON conversion.
 */
package app.weather.db;

import com.google.gson.reflect.TypeToken;

import com.ralretra.weathersunnypro.vo.AirPollutionData;

public final class AirPollutionDataTypeToken extends TypeToken<AirPollutionData> {
}
