package testing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import com.yariksoffice.lingver.Lingver
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Android starts each run of the app in a new process, but Robolectric keeps the app's static
 * state from one test to the next. After each test this rule drops what the application sets up
 * once per process: the locale manager's instance. Before each test it gives the device the
 * ANDROID_ID that a phone has (Robolectric's has none).
 */
class AppProcess : ExternalResource() {
    override fun before() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
    }

    override fun after() {
        Lingver.instance = null
    }
}

/** The device's default network reaches the internet (Robolectric's starts without it). */
fun deviceOnline() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}
