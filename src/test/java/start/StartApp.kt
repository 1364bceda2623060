package start

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.ui.splash.SplashActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.weather.WeatherServer
import testing.AppProcess
import testing.deviceOnline
import java.io.File
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Starts the app as Android would, under Robolectric: the host's part only (the weather stand-in
 * on loopback with the native keys pointing at it, a network, a location), then the launcher
 * activity, then MainActivity as SplashActivity.openMain starts it. Prints the visible texts of
 * each screen and writes a PNG of each window under target/.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val process = AppProcess()

    @Test
    fun start() {
        // The main screen's cloud and fog layers drift without end: frames run only as the clock
        // moves (settle), or idling the looper would never come back.
        ShadowChoreographer.setPaused(true)
        val server = WeatherServer.start(0)
        WeatherServer.setKeys(server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        deviceOnline()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 48.8567
            longitude = 2.3522
            time = System.currentTimeMillis()
        })
        try {
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
            settle(1000)
            println("== SplashActivity: the signature check refused the launch (finishing: ${splash.isFinishing})")
            show(splash.window.decorView, "splash")

            // Behind the check: MainActivity as SplashActivity.openMain starts it.
            val opened = shadowOf(splash).nextStartedActivity
                ?: Intent(splash, MainActivity::class.java).putExtra("OPEN_SEARCH", false)
            val main = Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
            settle(8000)
            println("== MainActivity")
            show(main.window.decorView, "main")
        } finally {
            server.stop()
        }
    }

    /** Lets the main looper and the app's background work run for a while. */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    private fun show(root: View, name: String) {
        texts(root).forEach { println(it) }
        val width = if (root.width > 0) root.width else 1080
        val height = if (root.height > 0) root.height else 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("(window written to ${file.path})")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
