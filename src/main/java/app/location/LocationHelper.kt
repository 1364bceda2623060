package app.location

import android.annotation.SuppressLint
import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.weather.db.PreferenceStore
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import androidx.core.app.ActivityCompat
import ui.popup.BasePopupActivity

class LocationHelper(
    private val applicationContext: Context,
    @JvmField val preferences: PreferenceStore,
    private val locationRequest: LocationRequest,
    val fusedLocationClient: FusedLocationProviderClient) {

    @JvmField var locationTimeout: ChartTimer? = null
    // Callers set it (SplashActivity: `target = LocationTarget(helper, listener)`) before updates
    // are requested.
    lateinit var target: LocationTarget

    fun requestLocation(activity: BasePopupActivity, onFailure : () -> Unit, onSuccess: () -> Unit) {
        //Play Services unavailable, run failure callback
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) != ConnectionResult.SUCCESS) onFailure()
        //location not enabled, try to enable first
        else if (!isLocationEnabled(activity)) {
            // Neither callback runs on this path; the settings result goes to ForwardingWrapper
            // with the activity instead.
            checkLocationSettings(activity)
        }
        //location enabled, load location
        else {
            // first try the last known location of the fused client
            fusedLocationClient.lastLocation
                .addOnCompleteListener (activity, object : OnCompleteListener<Location> {
                    // Bound to the activity, so the listener is dropped when the activity stops
                    // and then neither callback runs.
                    override fun onComplete(task: Task<Location>) {
                        // A successful task can still hold a null result when no fix is cached,
                        // and that counts as failure.
                        if (task.isSuccessful && task.result != null) {
                            LastLocationListener(this@LocationHelper, onFailure, onSuccess).onComplete(task)
                        } else {
                            notifyLocationFailed(onFailure)
                        }
                    }
                })
        }
    }


    @SuppressLint("VisibleForTests")
    fun checkLocationSettings(activity: BasePopupActivity) {
        val googleApiClient = GoogleApiClient.Builder(applicationContext)
            .addApi(LocationServices.API)
            .build()
        googleApiClient.connect()

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)

        LocationServices.SettingsApi.checkLocationSettings(
            googleApiClient,
            builder.build()
        ).setResultCallback { ForwardingWrapper(activity).onResult(it); googleApiClient.disconnect() }
    }

    /**
     * Callers must already hold location permission before calling this.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates(supplier: () -> Unit) {
        // target must be assigned before this call, and updates arrive on the main
        // thread.
        fusedLocationClient.requestLocationUpdates(locationRequest, target, Looper.getMainLooper())

        // A wait still running is cancelled; one that ends without a fix removes the updates.
        locationTimeout?.cancel()
        locationTimeout = ChartTimer { fusedLocationClient.removeLocationUpdates(target); supplier() }
        locationTimeout!!.start()
    }

    /**
     * No last location is known: asks for fresh updates for the target when one is set, and runs
     * onFailure if none arrives within five seconds (ChartTimer kind 0); otherwise runs onFailure.
     */
    fun notifyLocationFailed(onFailure: () -> Unit) {
        if (::target.isInitialized) startLocationUpdates(onFailure) else onFailure()
    }

    /** Asks for coarse location; the answer arrives in the activity's onRequestPermissionsResult under 1001. */
    fun requestPermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 1001)
    }

    companion object {
        @JvmStatic
        fun isLocationEnabled(activity: BasePopupActivity): Boolean {
            val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Either GPS or network being on counts as enabled.
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
    }
}
