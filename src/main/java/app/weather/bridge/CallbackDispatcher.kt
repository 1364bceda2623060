package app.weather.bridge

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import app.language.SettingFragment
import app.language.binding
import app.language.put
import app.language.update
import com.yariksoffice.lingver.Lingver
import com.ralretra.weathersunnypro.ui.splash.SplashActivity
import com.ralretra.weathersunnypro.vo.Place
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
            6 -> {
                val place = p1 as Place
                val fragment = target as SettingFragment
                fragment.closePlaceSearch()
                fragment.binding!!.placeNameText.text = place.name
                // Stores the widget place under four keys. Coordinates are narrowed to Float and
                // keep about 7 significant digits. update() runs after all four puts so the widget
                // reads a complete place.
                fragment.preferenceStore.put(place.id, "widget_place_id_key")
                fragment.preferenceStore.put(place.name, "widget_place_name_key")
                fragment.preferenceStore.put(place.lat.toFloat(), "widget_place_lat_key")
                fragment.preferenceStore.put(place.lng.toFloat(), "widget_place_lng_key")
                fragment.widgetUtil.update()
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
