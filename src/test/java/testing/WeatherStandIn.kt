package testing

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import app.di2.DatabaseProvider
import app.repository.PlaceRepository
import app.util.DependencyModule
import app.weather.db.PreferenceStore
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.db.AppDatabase
import com.ralretra.weathersunnypro.ui.main.MainActivity
import dagger.internal.InstanceFactory
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.weather.WeatherServer
import java.time.Duration

/**
 * The app's screens with the weather stand-in behind them: before each test the stand-in starts
 * on loopback with the native keys pointing at it, the app's stores open as its component opens
 * them, and the device goes online; frames run only as the clock moves (the scenery's clouds
 * drift without end). After each test the stand-in stops and the database closes.
 */
class WeatherStandIn : ExternalResource() {
    lateinit var server: WeatherServer
    lateinit var app: Application
    lateinit var db: AppDatabase
    lateinit var store: PreferenceStore
    val placeRepository get() = PlaceRepository(db.placeDao())

    override fun before() {
        ShadowChoreographer.setPaused(true)
        server = WeatherServer.start(0)
        WeatherServer.setKeys(server.baseUrl())
        app = RuntimeEnvironment.getApplication()
        val module = DependencyModule()
        val application = InstanceFactory.create(app)
        db = DatabaseProvider(module, application, 3).get() as AppDatabase
        store = PreferenceStore().apply { prefs = DatabaseProvider(module, application, 7).get() as SharedPreferences }
        deviceOnline()
    }

    override fun after() {
        server.stop()
        db.close()
    }

    /** The main screen with the app's theme, started as the splash starts it. */
    fun openMain(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent)
        controller.get().setTheme(R.style.Theme_Weather)
        return controller.setup().get()
    }
}

/** Moves the clock 50 ms a turn (so fades and delayed notices come due) until the condition holds. */
fun until(what: String, condition: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("never: $what")
}
