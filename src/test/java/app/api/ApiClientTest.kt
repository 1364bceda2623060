/*
 * Runs ApiClient against a local WeatherServer under Robolectric. The client comes from the same
 * provider the app's component uses. Each test starts a fresh server and passes its base URL to
 * WeatherServer.setKeys before the client is built, then stops the server afterwards. LiveData
 * calls are read through valueOf, and suspend calls run under runBlocking.
 */
package app.api

import android.os.Looper
import androidx.lifecycle.LiveData
import app.data.resource.Failure
import app.data.resource.Result
import app.data.resource.Success
import com.ralretra.weathersunnypro.vo.CurrentWeather
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppProcess
import testing.apiClientProvider
import org.robolectric.Shadows.shadowOf
import stubs.weather.WeatherServer

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    @get:Rule
    val process = AppProcess()

    private lateinit var server: WeatherServer
    private lateinit var api: ApiClient

    @Before
    fun start() {
        server = WeatherServer.start(0)
        WeatherServer.setKeys(server.baseUrl())
        // Wired as the app's component wires the network module.
        api = apiClientProvider().get() as ApiClient
    }

    @After
    fun stop() = server.stop()

    /**
     * Observing forever makes the LiveData active. The loop then idles the main looper and checks
     * for a value up to 500 times with 10 ms sleeps, about five seconds, before failing with "no
     * answer".
     */
    private fun <T> valueOf(live: LiveData<Result<T>>): Result<T> {
        live.observeForever { }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            live.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun liveDataCallsHandOnTheAnswerComputedForThePlace() {
        val paris = valueOf(api.getCurrentWeather(48.85, 2.35, "fr", "com.ralretra.weathersunnypro"))
        val quito = valueOf(api.getCurrentWeather(-0.18, -78.47, "en", "com.ralretra.weathersunnypro"))
        val parisWeather = (paris as Success<CurrentWeather>).data
        val quitoWeather = (quito as Success<CurrentWeather>).data
        assertEquals(48.85, parisWeather.coord.lat, 1e-6)
        assertEquals(-78.47, quitoWeather.coord.lon, 1e-6)
        // Different temperatures for the two places show that the answer depends on the
        // coordinates sent. A count of two means each call reached the server exactly once.
        assertNotEquals(parisWeather.main.temp, quitoWeather.main.temp, 0.0)
        assertEquals(2, server.requestCount())
    }

    @Test
    fun aRefusedRequestBecomesAFailure() {
        // Latitude 123 lies outside the -90..90 range. The test expects the refusal to come back
        // as a Failure with a non-empty message, not as a thrown exception.
        val answer = valueOf(api.getAirPollution(123.0, 0.0))
        assertTrue(answer is Failure)
        assertTrue((answer as Failure).message.isNotEmpty())
    }

    @Test
    fun suspendCallsReturnTheBody() = runBlocking {
        // The forecast body is expected to carry 48 hourly and 8 daily entries, and getMessage
        // must return some text.
        val forecast = api.getForecastWeather(52.52, 13.40)
        assertEquals(48, forecast.hourly.size)
        assertEquals(8, forecast.daily.size)
        assertTrue(api.getMessage("com.ralretra.weathersunnypro").message.isNotEmpty())
    }
}
