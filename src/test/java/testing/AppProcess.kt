package testing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import app.di2.OkHttpClientProvider
import app.di2.RetrofitProvider
import app.util.DependencyModule
import dagger.internal.InstanceFactory
import okhttp3.logging.HttpLoggingInterceptor
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.android.billingclient.api.TestBilling
import com.yariksoffice.lingver.Lingver
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Android starts each run of the app in a new process, but Robolectric keeps the app's static
 * state from one test to the next. After each test this rule drops what the application sets up
 * once per process: the locale manager's instance and WorkManager; it also sets the test-only
 * billing answers back to unpaid and the geocoder back to knowing nothing. Before each test it gives the
 * device the ANDROID_ID that a phone has (Robolectric's has none) and starts WorkManager as the
 * manifest's start-up provider does on a device (Robolectric runs no provider).
 */
class AppProcess : ExternalResource() {
    override fun before() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        WorkManager.initialize(app, Configuration.Builder().build())
    }

    override fun after() {
        // Work the test started on other threads may still post to the main thread: it lands now,
        // in this test's "process", and not in the next test's.
        repeat(10) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        Lingver.instance = null
        TestBilling.reset()
        TestGeocoder.locality = null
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

/** The ApiClient's provider, wired as the app's component wires the network module. */
fun apiClientProvider(): RetrofitProvider {
    val module = DependencyModule()
    val headers = RetrofitProvider(module, InstanceFactory.create(RuntimeEnvironment.getApplication()), 1)
    val client = OkHttpClientProvider(module, InstanceFactory.create(HttpLoggingInterceptor()), headers)
    return RetrofitProvider(module, client, 0)
}
