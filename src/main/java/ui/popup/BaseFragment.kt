package ui.popup

import android.content.Context
import androidx.fragment.app.Fragment
import app.di.ViewModelFactory
import app.location.LocationHelper
import app.location.WidgetUpdater
import app.weather.db.PreferenceStore
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Base of the app's fragments: it injects itself in onAttach from the nearest HasAndroidInjector
 * (a parent fragment, the activity, then the application) and gives its subclasses the
 * preferences, the location helper, the view-model factory, the widget updater and initData().
 */
abstract class BaseFragment : Fragment(), HasAndroidInjector {
    @Inject
    lateinit var injector: AndroidInjector<Any>

    @Inject
    lateinit var preferenceStore: PreferenceStore

    @Inject
    lateinit var locationHelper: LocationHelper

    /** Builds the activity-scoped view models (the main screen's WeatherViewModel). */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /** Updates the home-screen widgets after a change they show. */
    val widgetUtil: WidgetUpdater by lazy { WidgetUpdater(requireContext().applicationContext) }

    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun onAttach(context: Context) {
        findInjector().androidInjector().inject(this)
        super.onAttach(context)
    }

    /** A fragment with @Subscribe handlers sets this; it is then on EventBus while started. */
    protected open val listensOnEventBus = false

    override fun onStart() {
        super.onStart()
        if (listensOnEventBus) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        if (listensOnEventBus) EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private fun findInjector(): HasAndroidInjector {
        var parent = parentFragment
        while (parent != null) {
            if (parent is HasAndroidInjector) return parent
            parent = parent.parentFragment
        }
        val activity = activity
        if (activity is HasAndroidInjector) return activity
        val application = activity?.application
        if (application is HasAndroidInjector) return application
        throw IllegalArgumentException("No injector was found for ${javaClass.canonicalName}")
    }

    fun prefs(): PreferenceStore = preferenceStore

    /** The same preferences under the names the place screens use. */
    val prefs: PreferenceStore
        get() = preferenceStore

    fun preferences(): PreferenceStore = preferenceStore

    /** The app's settings (the preferences). */
    val settings: PreferenceStore
        get() = preferenceStore

    fun getAppContext(): Context = requireContext().applicationContext

    /** Reads the fragment's arguments and starts observing its data; called from onViewCreated. */
    open fun initData() {}

    /** Redraws what shows a changed setting. */
    open fun onRefreshState() {}

    /** Tells the user that a change takes effect after a restart. */
    open fun showRestartDialog() {}
}

/** The settings under the name the place screens call. */
fun BaseFragment.getSettings(): PreferenceStore = settings
