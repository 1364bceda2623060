/*
 * Builds LocationHelper by hand through the providers the DI graph uses. The helper gets a
 * preference store on its own SharedPreferences file, and the shadow LocationManager feeds it
 * fixes. Both location permissions are granted before anything else. request() calls
 * requestLocation with callbacks that append "failure" or "success" to calls, then idles the main
 * looper. The tests cover a known last location, a live update heard by a LocationTarget, the
 * five-second timeout, and the settings resolution when every provider is off.
 */
package app.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.di2.ContextProvider
import app.di2.ServiceProvider
import app.util.DependencyModule
import app.weather.db.PreferenceStore
import com.google.android.gms.location.FusedLocationProviderClient
import dagger.internal.InstanceFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppProcess
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLocationManager
import ui.popup.BasePopupActivity
import java.time.Duration

/**
 * A bare BasePopupActivity subclass. It is built but not created, and gives requestLocation an
 * activity to launch the settings resolution from.
 */
class LocationTestActivity : BasePopupActivity()

@RunWith(RobolectricTestRunner::class)
class LocationHelperTest {
    @get:Rule
    val process = AppProcess()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var store: PreferenceStore
    private lateinit var helper: LocationHelper
    private lateinit var activity: LocationTestActivity
    private lateinit var manager: ShadowLocationManager
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // A separate preferences file, so the stored coordinates checked here come only from this
        // helper.
        store = PreferenceStore().apply { prefs = app.getSharedPreferences("loc_test", Context.MODE_PRIVATE) }
        // The DI path: context (kind 0), location request (kind 0), fused client (kind 1).
        val module = DependencyModule()
        val context = ContextProvider(module, InstanceFactory.create(app), 0)
        val client = ContextProvider(module, context, 1)
        // The context provider (kind 0) feeds the fused-client provider (kind 1). The assertion
        // confirms that chain produced a FusedLocationProviderClient.
        helper = LocationHelperFactory(context, InstanceFactory.create(store), ServiceProvider(module, 0), client).get() as LocationHelper
        assertTrue(helper.fusedLocationClient is FusedLocationProviderClient)
        activity = Robolectric.buildActivity(LocationTestActivity::class.java).get()
        manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    }

    private fun location(lat: Double, lng: Double) = Location(LocationManager.NETWORK_PROVIDER).apply {
        latitude = lat; longitude = lng; time = System.currentTimeMillis()
    }

    private fun request() {
        helper.requestLocation(activity, { calls += "failure" }, { calls += "success" })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun lastLocationIsStoredAndSucceeds() {
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // With a last known network fix, requestLocation must succeed at once and store that fix's
        // coordinates.
        manager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location(52.52, 13.40))
        request()
        assertEquals(listOf("success"), calls)
        assertEquals(52.52, store.lastLocationLat, 1e-4)
        assertEquals(13.40, store.lastLocationLng, 1e-4)
    }

    @Test
    fun withoutLastLocationTheTargetHearsAnUpdate() {
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // A stored place near the coming fix; the target's Boolean reports whether a new fix is
        // far from it.
        store.putValue(48.85f, "last_location_lat_key")
        store.putValue(2.35f, "last_location_lng_key")
        val heard = mutableListOf<Boolean>()
        helper.target = LocationTarget(helper) { far: Boolean -> heard += far }
        request()
        // No callback yet: without a last fix, the helper waits for updates.
        assertTrue(calls.isEmpty())
        manager.simulateLocation(location(48.86, 2.35))
        shadowOf(Looper.getMainLooper()).idle()
        // About 1.1 km from the stored place: not far.
        assertEquals(listOf(false), heard)
        assertEquals(48.86, store.lastLocationLat, 1e-4)
        // The timeout was cancelled and the updates removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // This fix is nearly 1,000 km south of the stored place, so it would count as far. Hearing
        // nothing shows the listener is gone.
        manager.simulateLocation(location(40.0, 2.35))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), heard)
        assertTrue(calls.isEmpty())
    }

    @Test
    fun withoutAnyFixTheFailureRunsAfterFiveSeconds() {
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        helper.target = LocationTarget(helper) { _: Boolean -> calls += "heard" }
        request()
        // Six seconds passes the five-second wait with no fix. Only the failure callback runs, and
        // the target hears nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(listOf("failure"), calls)
    }

    @Test
    fun locationOffStartsTheSettingsResolutionFor1002() {
        // With both providers off, neither callback runs. Instead the helper launches a
        // location-settings resolution through the activity with request code 1002.
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        request()
        assertTrue(calls.isEmpty())
        assertEquals(1002, shadowOf(activity).lastIntentSenderRequest.requestCode)
    }
}
