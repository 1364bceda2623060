/*
 * Stand-in for the weather API used by the app's tests and start: a made-up but deterministic
 * climate model. Every value is computed from latitude, longitude and time (no canned reply).
 * Temperatures are in Kelvin, OpenWeather-style.
 */
package stubs.weather;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Derives one moment's weather at a place purely from latitude, longitude and unix time, so equal
 * inputs always give equal fields. The constructor fills the fields in dependency order:
 * temperature and humidity come before pop, rain and dew point, and pop comes before visibility.
 * The methods then turn those fields into OpenWeather-style condition codes, localized
 * descriptions and hourly maps.
 */
final class Climate {
    final double lat, lon;
    final long t;
    final double tempK, feelsK, humidity, clouds, pop, rain, windSpeed, windGust, pressure, uvi, dewK, sunElevation;
    final long windDeg, visibility, sunrise, sunset;
    final boolean day;

    Climate(double lat, double lon, long t) {
        this.lat = lat;
        this.lon = lon;
        this.t = t;
        double latRad = Math.toRadians(lat), lonRad = Math.toRadians(lon);
        double doy = ((t / 86400.0) % 365.2425 + 365.2425) % 365.2425; // days since 1 Jan, near enough
        double solarHour = (((t / 3600.0) + lon / 15.0) % 24 + 24) % 24;
        double hours = t / 3600.0;
        // Temperature: warm equator, cold poles, a seasonal swing by hemisphere and a daily sine.
        double base = 29 - 0.36 * Math.abs(lat) + 2 * Math.sin(3 * lonRad);
        double season = 0.17 * Math.abs(lat) * Math.cos(2 * Math.PI * (doy - 200) / 365.2425) * Math.signum(lat);
        double daily = 4 * Math.sin(2 * Math.PI * (solarHour - 9) / 24);
        double weatherPhase = hours / 17.0 + lon * 0.07 + lat * 0.05;
        double tempC = base + season + daily + 1.5 * Math.sin(weatherPhase * 0.5);
        tempK = round2(tempC + 273.15);
        humidity = clamp(Math.round(55 + 20 * Math.cos(latRad) - 10 * Math.sin(2 * Math.PI * (solarHour - 9) / 24)
                + 10 * Math.sin(2 * lonRad + doy / 10)), 10, 100);
        clouds = clamp(Math.round(50 + 50 * Math.sin(weatherPhase)), 0, 100);
        pop = round2(clamp((clouds - 55) / 45.0 * (0.4 + humidity / 160.0), 0, 1));
        rain = pop >= 0.35 ? round2(pop * 3 * humidity / 100.0) : 0;
        windSpeed = round2(Math.max(0.2, 1.5 + 3.5 * Math.abs(Math.sin(2 * latRad)) + 2 * Math.sin(hours / 11.0 + lonRad)));
        windGust = round2(windSpeed * 1.4 + 0.5);
        windDeg = ((Math.round(lon * 3 + lat * 2 + hours * 5) % 360) + 360) % 360;
        pressure = Math.round(1013 + 10 * Math.sin(weatherPhase + 1) - 5 * Math.sin(4 * latRad));
        visibility = Math.round(10000 - pop * 7000);
        // Dew point (Magnus formula) and a simple feels-like.
        double g = Math.log(humidity / 100.0) + 17.62 * tempC / (243.12 + tempC);
        dewK = round2(243.12 * g / (17.62 - g) + 273.15);
        double feels = tempC < 10 ? tempC - 0.7 * windSpeed : tempC > 27 ? tempC + (humidity - 40) / 10.0 : tempC;
        feelsK = round2(feels + 273.15);
        // Sun: declination from day of year, elevation from the local solar hour.
        double decl = Math.toRadians(23.44 * Math.sin(2 * Math.PI * (284 + doy) / 365.2425));
        double hourAngle = Math.toRadians((solarHour - 12) * 15);
        sunElevation = Math.sin(latRad) * Math.sin(decl) + Math.cos(latRad) * Math.cos(decl) * Math.cos(hourAngle);
        uvi = round2(12 * Math.pow(Math.max(0, sunElevation), 2) * (1 - clouds / 200.0));
        double cosH0 = clamp(-Math.tan(latRad) * Math.tan(decl), -1, 1);
        double halfDay = Math.toDegrees(Math.acos(cosH0)) / 15.0; // hours
        long dayStart = localDayStart(lon, t);
        double noonUtc = (12 - lon / 15.0) * 3600 + offset(lon);
        sunrise = dayStart + Math.round(noonUtc - halfDay * 3600);
        sunset = dayStart + Math.round(noonUtc + halfDay * 3600);
        day = t >= sunrise && t < sunset;
    }

    /** Timezone offset in seconds: whole hours from longitude. */
    static long offset(double lon) {
        // The real API's offsets follow actual time zones and daylight saving; here the offset is
        // longitude rounded to whole hours, e.g. lon 100 gives round(6.67) = 7, so 25200 seconds.
        return Math.round(lon / 15.0) * 3600;
    }

    /** UTC unix second at which the local (offset) day holding t begins. */
    static long localDayStart(double lon, long t) {
        long off = offset(lon);
        return Math.floorDiv(t + off, 86400) * 86400 - off;
    }

    /**
     * Gives fixed-offset Etc/GMT names derived from longitude alone, where the real API names a
     * regional zone such as Europe/Paris.
     */
    static String timezoneName(double lon) {
        long h = Math.round(lon / 15.0);
        return h == 0 ? "Etc/GMT" : h > 0 ? "Etc/GMT-" + h : "Etc/GMT+" + (-h);
    }

    private static final int[] IDS = {200, 300, 500, 501, 600, 601, 800, 801, 802, 803, 804};
    private static final Map<String, String[]> TEXT = new LinkedHashMap<>();
    static {
        TEXT.put("en", ("thunderstorm with light rain|light intensity drizzle|light rain|moderate rain|light snow|snow|"
                + "clear sky|few clouds|scattered clouds|broken clouds|overcast clouds").split("\\|"));
        TEXT.put("fr", ("orage et pluie fine|bruine légère|légère pluie|pluie modérée|légères chutes de neige|neige|"
                + "ciel dégagé|peu nuageux|partiellement nuageux|nuageux|couvert").split("\\|"));
        TEXT.put("de", ("Gewitter mit leichtem Regen|leichter Nieselregen|leichter Regen|mäßiger Regen|leichter Schneefall|Schnee|"
                + "klarer Himmel|ein paar Wolken|mäßig bewölkt|überwiegend bewölkt|bedeckt").split("\\|"));
        TEXT.put("pl", ("burza z lekkimi opadami deszczu|mżawka|słabe opady deszczu|umiarkowane opady deszczu|słabe opady śniegu|śnieg|"
                + "bezchmurnie|niewielkie zachmurzenie|rozproszone chmury|zachmurzenie umiarkowane|zachmurzenie całkowite").split("\\|"));
        TEXT.put("ru", ("гроза с небольшим дождём|лёгкая морось|небольшой дождь|умеренный дождь|небольшой снег|снег|"
                + "ясно|небольшая облачность|переменная облачность|облачно с прояснениями|пасмурно").split("\\|"));
        TEXT.put("es", ("tormenta con lluvia ligera|llovizna ligera|lluvia ligera|lluvia moderada|nevada ligera|nieve|"
                + "cielo claro|algunas nubes|nubes dispersas|muy nuboso|nubes").split("\\|"));
    }

    int conditionId() {
        if (pop >= 0.9 && clouds >= 95 && tempK > 290.15) return 200;
        if (pop >= 0.5) return tempK < 273.15 ? (pop >= 0.8 ? 601 : 600) : (pop >= 0.75 ? 501 : 500);
        if (pop >= 0.35) return tempK < 273.15 ? 600 : 300;
        if (clouds < 11) return 800;
        if (clouds < 25) return 801;
        if (clouds < 50) return 802;
        return clouds < 85 ? 803 : 804;
    }

    boolean raining() {
        return rain > 0 && conditionId() < 600;
    }

    /** The one-element "weather" list, description in lang (unknown lang: English). */
    List<Map<String, Object>> weather(String lang) {
        int id = conditionId();
        String main = id == 200 ? "Thunderstorm" : id == 300 ? "Drizzle" : id < 600 ? "Rain" : id < 700 ? "Snow"
                : id == 800 ? "Clear" : "Clouds";
        String icon = id == 200 ? "11" : id == 300 ? "09" : id < 600 ? "10" : id < 700 ? "13"
                : id == 800 ? "01" : id == 801 ? "02" : id == 802 ? "03" : "04";
        String[] texts = TEXT.getOrDefault(lang == null ? "en" : lang.toLowerCase(java.util.Locale.ROOT), TEXT.get("en"));
        int index = 0;
        while (IDS[index] != id) index++;
        return List.of(map("id", id, "main", main, "description", texts[index], "icon", icon + (day ? "d" : "n")));
    }

    /** One hourly item as the forecast and chart lists carry it (snake_case keys). */
    Map<String, Object> hourly(boolean withClouds, String lang) {
        Map<String, Object> h = map("dt", t, "temp", tempK, "feels_like", feelsK, "pressure", Math.round(pressure),
                "humidity", Math.round(humidity), "dew_point", dewK, "uvi", uvi);
        if (withClouds) h.put("clouds", Math.round(clouds));
        h.putAll(map("visibility", visibility, "wind_speed", windSpeed, "wind_deg", windDeg, "wind_gust", windGust,
                "weather", weather(lang), "pop", pop));
        if (raining()) h.put("rain", map("the1H", rain));
        return h;
    }

    /** An ordered JSON object from alternating keys and values. */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static double clamp(double v, double lo, double hi) {
        return Math.max(lo, Math.min(hi, v));
    }
}
