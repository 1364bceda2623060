/*
 * Checks MessageRepository against the WeatherServer. start() points the API keys at the server's
 * base URL and builds the repository with the same PreferenceStore the assertions read. Calling
 * the repository returns the backend's message, and SaveConfigCoroutine stores the fetched Config
 * as JSON under config_key.
 */
package app.repository

import android.content.SharedPreferences
import app.api.ApiClient
import app.di2.DatabaseProvider
import app.util.DependencyModule
import app.weather.db.ConfigTypeToken
import app.weather.db.PreferenceStore
import com.google.gson.Gson
import com.ralretra.weathersunnypro.vo.uimodel.Config
import dagger.internal.InstanceFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppProcess
import testing.apiClientProvider
import org.robolectric.RuntimeEnvironment
import stubs.weather.WeatherServer

@RunWith(RobolectricTestRunner::class)
class MessageRepositoryTest {
    @get:Rule
    val process = AppProcess()

    private lateinit var server: WeatherServer
    private lateinit var repository: MessageRepository
    private lateinit var prefs: SharedPreferences

    @Before
    fun start() {
        server = WeatherServer.start(0)
        WeatherServer.setKeys(server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        val module = DependencyModule()
        val api = apiClientProvider()
        // The provider's result is cast to SharedPreferences; both the store and the assertions
        // read this one object.
        prefs = DatabaseProvider(module, InstanceFactory.create(app), 7).get() as SharedPreferences
        val store = PreferenceStore().apply { this.prefs = this@MessageRepositoryTest.prefs }
        repository = RepositoryFactory(api, InstanceFactory.create(store), 0).get() as MessageRepository
    }

    @After
    fun stop() = server.stop()

    @Test
    fun messageAndConfigComeFromTheBackend() = runBlocking {
        assertTrue(repository().contains("com.ralretra.weathersunnypro"))
        // The server is set to 90 just before the save, so a stored 90 can only come from this
        // fetch.
        server.setTimeShowInterstitialAds(90)
        SaveConfigCoroutine(repository)()
        val stored = Gson().fromJson<Config>(prefs.getString("config_key", null), ConfigTypeToken().type)
        assertEquals(90L, stored.timeShowInterstitialAds)
        // The version name comes back as sent by the server.
        assertEquals("1.18.1", stored.versionName)
    }

    @Test
    fun anUnreachableBackendLeavesAnEmptyMessageAndTheStoredConfig() = runBlocking {
        // A value is stored before the server stops. After that the message comes back empty, and
        // the failed save leaves kept in place.
        prefs.edit().putString("config_key", "kept").commit()
        server.stop()
        assertEquals("", repository())
        SaveConfigCoroutine(repository)()
        assertEquals("kept", prefs.getString("config_key", null))
    }
}
