/*
 * Stand-in for the weather API used by the app's tests and start: a small HTTP server on
 * loopback that answers the endpoints the app's ApiClient calls, in the JSON shapes the vo/
 * classes read, and serves the weather-map tiles. Every answer is computed from the request
 * (coordinates, time, language) through Climate; nothing is a canned reply.
 * Run: java -cp target/classes:<deps> stubs.weather.WeatherServer [port]
 */
package stubs.weather;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import static stubs.weather.Climate.map;

/**
 * Serves computed weather over HTTP on loopback. handle counts every request and sends tile paths
 * to tile(); it sends other paths through a switch to endpoint builders, each of which turns
 * Climate, evaluated at the requested coordinates and times, into a JSON map. Bad parameters
 * become 400, unknown paths 404 and other runtime failures 500, each with a cod/message body.
 * Served tile paths and the request count are recorded for callers to read, and start must run
 * before port, baseUrl or stop.
 */
public final class WeatherServer {
    private static final Gson GSON = new Gson();
    private static final Pattern TILE = Pattern.compile("/tiles/(temp|precipitation|wind|clouds)/([^/]+)/([^/]+)/([^/]+)\\.png");

    private final HttpServer server;
    private final ExecutorService executor;
    private final AtomicInteger requests = new AtomicInteger();
    private final List<String> tiles = new CopyOnWriteArrayList<>();
    private volatile long timeShowInterstitialAds = 60;

    private WeatherServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "weather-stand-in");
            thread.setDaemon(true); // handlers only; stop() ends the dispatcher
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1:port (0: any free port). */
    public static WeatherServer start(int port) {
        try {
            return new WeatherServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("weather stand-in cannot listen on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Requests served so far, whatever their answer. */
    public int requestCount() {
        return requests.get();
    }

    /** The tiles served so far, in order, as path and query ("/tiles/temp/2/2/1.png"). */
    public List<String> servedTiles() {
        return new ArrayList<>(tiles);
    }

    /** Sets the value /config hands out as timeShowInterstitialAds. */
    public void setTimeShowInterstitialAds(long value) {
        timeShowInterstitialAds = value;
    }

    /** Points the native-lib stand-in's keys (system properties native.keyN) at a server. */
    public static void setKeys(String baseUrl) {
        String base = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        System.setProperty("native.key1", base);
        System.setProperty("native.key15", base + "tiles/temp/%d/%d/%d.png");
        System.setProperty("native.key16", base + "tiles/precipitation/%d/%d/%d.png?time={time}");
        System.setProperty("native.key17", base + "tiles/wind/%d/%d/%d.png");
        System.setProperty("native.key18", base + "tiles/clouds/%d/%d/%d.png");
        for (int n : new int[] {11, 12, 14, 20, 21}) {
            System.setProperty("native.key" + n, String.format(Locale.US, "5eed%012d", n));
        }
    }

    public static void main(String[] args) throws InterruptedException {
        WeatherServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            long now = System.currentTimeMillis() / 1000;
            Matcher tile = TILE.matcher(path);
            if (tile.matches()) {
                String raw = exchange.getRequestURI().getRawQuery();
                tiles.add(path + (raw == null ? "" : "?" + raw));
                send(exchange, 200, "image/png", tile(tile.group(1), tile.group(2), tile.group(3), tile.group(4),
                        q.get("time"), now));
                return;
            }
            String lang = q.get("lang");
            Object body = switch (path) {
                case "/weather" -> current(lat(q), lon(q), lang, now);
                case "/forecast" -> forecast(lat(q), lon(q), lang, now);
                // Each /onecall hourly item carries only dt, dew_point and uvi, far fewer fields
                // than the real One Call hourly entries.
                case "/onecall" -> hours(lat(q), lon(q), now, "hourly", 48,
                        c -> map("dt", c.t, "dew_point", c.dewK, "uvi", c.uvi));
                case "/chart" -> hours(lat(q), lon(q), now, "list", 120, c -> c.hourly(false, lang));
                case "/air" -> map("coord", map("lon", lon(q), "lat", lat(q)), "current", air(lat(q), lon(q), now),
                        "historical", air(lat(q), lon(q), now - 86400));
                case "/config" -> {
                    app(q); // required
                    yield map("timeShowInterstitialAds", timeShowInterstitialAds, "versionCode", 57,
                            "versionName", "1.18.1", "isUseAdmob", false, "isUseMax", true);
                }
                case "/message" -> map("message", "Weather for " + app(q) + " on "
                        + Instant.ofEpochSecond(now).atOffset(ZoneOffset.UTC).toLocalDate());
                default -> null;
            };
            if (body == null) sendJson(exchange, 404, error(404, "no such path: " + path));
            else sendJson(exchange, 200, body);
        } catch (IllegalArgumentException e) { // a bad request (missing, non-numeric or out-of-range value)
            sendJson(exchange, 400, error(400, e.getMessage()));
        } catch (RuntimeException e) {
            sendJson(exchange, 500, error(500, String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    // ---- endpoints ----

    private static Map<String, Object> current(double lat, double lon, String lang, long now) {
        Climate c = new Climate(lat, lon, now);
        // The real API returns a city id; here the id packs the rounded coordinates, e.g. lat 0,
        // lon 0 gives 9000 * 36001 + 18000 = 324027000.
        long id = Math.round((lat + 90) * 100) * 36001 + Math.round((lon + 180) * 100);
        double min = c.tempK, max = c.tempK;
        // temp_min and temp_max span the seven hourly temperatures from three hours before to
        // three hours after now, not the spread across an area that the real API reports.
        for (int h = -3; h <= 3; h++) {
            double temp = new Climate(lat, lon, now + h * 3600L).tempK;
            min = Math.min(min, temp);
            max = Math.max(max, temp);
        }
        Map<String, Object> m = map("coord", map("lon", lon, "lat", lat), "weather", c.weather(lang), "base", "stations",
                "main", map("temp", c.tempK, "feels_like", c.feelsK, "temp_min", min, "temp_max", max,
                        "pressure", (int) c.pressure, "humidity", (int) c.humidity, "sea_level", Math.round(c.pressure),
                        "grnd_level", Math.round(c.pressure - 3 - Math.abs(lon) / 30)),
                "visibility", c.visibility, "wind", map("speed", c.windSpeed, "deg", c.windDeg, "gust", c.windGust),
                "dt", now, "sys", map("type", 1, "id", id % 10000, "country", "", "sunrise", c.sunrise, "sunset", c.sunset));
        if (c.raining()) m.put("rain", map("1h", c.rain));
        // No place is named: name is the formatted coordinates and country is empty, where the
        // real API gives a city name and a country code.
        m.putAll(map("timezone", Climate.offset(lon), "id", id,
                "name", String.format(Locale.US, "Lat %.2f Lon %.2f", lat, lon), "cod", 200));
        return m;
    }

    /** lat, lon, timezone and timezone_offset, then a list under key of n hourly items from the current hour. */
    private static Map<String, Object> hours(double lat, double lon, long now, String key, int n,
                                             Function<Climate, Object> item) {
        List<Object> list = new ArrayList<>();
        long hour = now - Math.floorMod(now, 3600);
        for (int i = 0; i < n; i++) list.add(item.apply(new Climate(lat, lon, hour + i * 3600L)));
        return map("lat", lat, "lon", lon, "timezone", Climate.timezoneName(lon),
                "timezone_offset", Climate.offset(lon), key, list);
    }

    private static Map<String, Object> forecast(double lat, double lon, String lang, long now) {
        Map<String, Object> m = hours(lat, lon, now, "hourly", 48, c -> c.hourly(true, lang));
        List<Object> daily = new ArrayList<>();
        long today = Climate.localDayStart(lon, now);
        for (int d = 0; d < 8; d++) daily.add(day(lat, lon, today + d * 86400L, lang));
        m.put("daily", daily);
        return m;
    }

    /** One daily item (camelCase keys) for the local day beginning at dayStart, dt at local noon. */
    private static Map<String, Object> day(double lat, double lon, long dayStart, String lang) {
        // These keys are camelCase (moonPhase, feelsLike, dewPoint), unlike the real One Call
        // daily items, which use snake_case.
        Climate[] h = new Climate[24];
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE, rain = 0, pop = 0;
        for (int i = 0; i < 24; i++) {
            h[i] = new Climate(lat, lon, dayStart + i * 3600L);
            min = Math.min(min, h[i].tempK);
            max = Math.max(max, h[i].tempK);
            pop = Math.max(pop, h[i].pop);
            if (h[i].raining()) rain += h[i].rain;
        }
        Climate noon = h[12];
        double synodic = 29.530588853 * 86400; // moon age from the new moon of 6 Jan 2000
        double moonPhase = Climate.round2(((noon.t - 947182440L) % synodic + synodic) % synodic / synodic);
        long moonrise = noon.sunrise + Math.round(moonPhase * 86400);
        Map<String, Object> m = map("dt", noon.t, "sunrise", noon.sunrise, "sunset", noon.sunset,
                "moonrise", moonrise, "moonset", moonrise + 44700, "moonPhase", moonPhase,
                "temp", map("day", noon.tempK, "min", min, "max", max, "night", h[23].tempK, "eve", h[18].tempK,
                        "morn", h[6].tempK),
                "feelsLike", map("day", noon.feelsK, "night", h[23].feelsK, "eve", h[18].feelsK, "morn", h[6].feelsK),
                "pressure", Math.round(noon.pressure), "humidity", Math.round(noon.humidity), "dewPoint", noon.dewK,
                "windSpeed", noon.windSpeed, "windDeg", noon.windDeg, "windGust", noon.windGust,
                "weather", noon.weather(lang), "clouds", Math.round(noon.clouds), "pop", pop);
        if (rain > 0) m.put("rain", Climate.round2(rain));
        m.put("uvi", noon.uvi);
        return m;
    }

    /** Air at one time: components from place, sun, wind and hour; aqi from pm2_5. */
    private static Map<String, Object> air(double lat, double lon, long t) {
        Climate c = new Climate(lat, lon, t);
        double f = 0.5 + 0.5 * Math.abs(Math.sin(Math.toRadians(lat) * 3) * Math.cos(Math.toRadians(lon) * 2));
        double solarHour = Math.floorMod((long) (t + lon * 240), 86400) / 3600.0;
        double d = (1 + 0.3 * Math.sin(2 * Math.PI * (solarHour - 8) / 24)) * (1.2 - c.windSpeed / 20);
        double pm25 = Climate.round2(Math.max(1, 5 + 40 * f * d));
        int aqi = pm25 < 10 ? 1 : pm25 < 25 ? 2 : pm25 < 50 ? 3 : pm25 < 75 ? 4 : 5;
        return map("main", map("aqi", aqi), "components", map("co", Climate.round2(200 + 300 * f * d),
                "no", Climate.round2(0.5 + 5 * f * d), "no2", Climate.round2(5 + 30 * f * d),
                "o3", Climate.round2(40 + 40 * Math.max(0, c.sunElevation)), "so2", Climate.round2(1 + 8 * f * d),
                "pm2_5", pm25, "pm10", Climate.round2(pm25 * 1.6), "nh3", Climate.round2(0.5 + 4 * f)), "dt", t);
    }

    /** A 256x256 PNG whose colour follows the layer and each row's latitude (Web Mercator). */
    private static byte[] tile(String layer, String zs, String xs, String ys, String time, long now) throws IOException {
        // Each row gets one colour, taken from Climate at that row's centre latitude and the
        // tile's centre longitude, rather than a rendered data map like the real weather tiles.
        int z = tileNumber(zs), x = tileNumber(xs), y = tileNumber(ys);
        if (z > 22 || x >= (1 << z) || y >= (1 << z)) throw new IllegalArgumentException("no such tile");
        long t = time != null && time.matches("\\d{1,13}") ? Long.parseLong(time) : now;
        if (t > 100_000_000_000L) t /= 1000; // milliseconds
        double n = 1 << z, lon = (x + 0.5) / n * 360 - 180;
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
        for (int row = 0; row < 256; row++) {
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (y + (row + 0.5) / 256) / n))));
            Climate c = new Climate(lat, lon, t);
            float k = (float) Climate.clamp(switch (layer) {
                case "temp" -> (c.tempK - 243.15) / 70; // -30 C blue .. 40 C red
                case "precipitation" -> c.pop;
                case "wind" -> c.windSpeed / 15;
                default -> c.clouds / 100;
            }, 0, 1);
            Color color = switch (layer) {
                case "temp" -> new Color(k, 0.2f, 1 - k, 0.55f);
                case "precipitation" -> new Color(0.1f, 0.3f, 1f, 0.8f * k);
                case "wind" -> new Color(0.3f + 0.7f * k, 0.9f - 0.5f * k, 0.4f, 0.3f + 0.4f * k);
                default -> new Color(0.85f, 0.85f, 0.88f, 0.8f * k);
            };
            for (int col = 0; col < 256; col++) image.setRGB(col, row, color.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- request and response helpers ----

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.putIfAbsent(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** value as a number in -limit..limit, else IllegalArgumentException (HTTP 400). */
    private static double number(String value, String name, double limit) {
        if (value == null || value.isBlank()) throw new IllegalArgumentException("missing " + name);
        double v;
        try {
            v = Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(name + " is not a number");
        }
        if (!(v >= -limit && v <= limit)) throw new IllegalArgumentException(name + " out of range");
        return v;
    }

    private static int tileNumber(String value) {
        if (!value.matches("\\d{1,7}")) throw new IllegalArgumentException("bad tile number: " + value);
        return Integer.parseInt(value);
    }

    private static double lat(Map<String, String> q) {
        return number(q.get("lat"), "lat", 90);
    }

    private static double lon(Map<String, String> q) {
        return number(q.get("lon"), "lon", 180);
    }

    private static String app(Map<String, String> q) {
        String app = q.get("app");
        if (app == null || app.isBlank()) throw new IllegalArgumentException("missing app");
        return app;
    }

    private static Map<String, Object> error(int code, String message) {
        return map("cod", String.valueOf(code), "message", message);
    }

    private static void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
