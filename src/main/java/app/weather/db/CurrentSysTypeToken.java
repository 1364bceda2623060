package app.weather.db;

import com.ralretra.weathersunnypro.vo.CurrentSys;

/**
 * Subclassing keeps CurrentSys as a type argument readable at runtime.
 */
public final class CurrentSysTypeToken extends h8.a_2<CurrentSys> {
}
