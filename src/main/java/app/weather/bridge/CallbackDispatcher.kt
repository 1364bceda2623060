package app.weather.bridge

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import app.place.PlaceDetailFragment
import com.yariksoffice.lingver.Lingver
import com.ralretra.weathersunnypro.ui.splash.SplashActivity
import com.ralretra.weathersunnypro.vo.WorldCity
import app.weather.ui.DispatchFunction
import kotlin.jvm.internal.Lambda

/**
 * Each kind fixes both the type that target is cast to and how p1 is handled, so a target whose
 * type does not match its kind throws ClassCastException on the first call.
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Every kind returns Unit: 7 opens the main screen, 8 applies the stored locale to a created
     * activity.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            5 -> {
                val city = p1 as WorldCity
                val fragment = target as PlaceDetailFragment
                fragment.selectedCity = city
                // The observer is bound to the view lifecycle and registered before the request is
                // added as a source, so the first result is not missed.
                fragment.placeViewModel.currentWeather.observe(
                    fragment.viewLifecycleOwner,
                    DispatchFunction(fragment, 8, city)::invoke,
                )
                val viewModel = fragment.placeViewModel
                val lat = city.lat.toDouble()
                val lng = city.lng.toDouble()
                val currentWeather = viewModel.currentWeather
                val apiClient = viewModel.weatherRepo.apiService
                Lingver.defaultLocale
                val language = Lingver.getInstance().getLocale().language
                val source = apiClient.getCurrentWeather(lat, lng, language, "com.ralretra.weathersunnypro")
                // Results from the new source flow into currentWeather through the callback. Each
                // selection adds another source.
                currentWeather.addSource(source) { viewModel.placesLiveData.value = it }
            }
            7 -> {
                // The Boolean is never inspected, so any emission opens the main activity.
                p1 as Boolean
                SplashActivity.openMain(target as SplashActivity)
            }
            8 -> {
                val activity = p1 as Activity
                val appLocale = target as Lingver
                Lingver.defaultLocale
                val locale = appLocale.localeStore.getLocale()
                val updater = appLocale.localeUpdater
                updater.applyLocale(activity, locale)
                val applicationContext: Context = activity.applicationContext
                // The application context gets the locale too, so resources loaded through either
                // context match.
                if (applicationContext !== activity) {
                    updater.applyLocale(applicationContext, locale)
                }
                // Reloads the manifest label so the title follows the new locale. A labelRes of 0
                // means there is no label resource, and the title is left as is.
                try {
                    val labelRes = activity.packageManager
                        .getActivityInfo(activity.componentName, PackageManager.GET_META_DATA).labelRes
                    if (labelRes != 0) {
                        activity.setTitle(labelRes)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
        return Unit
    }
}
