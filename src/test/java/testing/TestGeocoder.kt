package testing

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * Tests only: the device's geocoder. Like Robolectric's own it knows no address, until a test sets
 * [locality]: then every point is in that place. It shadows Geocoder in every test
 * (robolectric.properties), so all tests share one sandbox; AppProcess resets it after each test.
 */
@Implements(Geocoder::class)
class TestGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        val name = locality ?: return emptyList()
        return listOf(Address(Locale.getDefault()).apply {
            this.locality = name
            this.latitude = latitude
            this.longitude = longitude
        })
    }

    companion object {
        @JvmStatic
        var locality: String? = null
    }
}
