/*
 * Opens MainActivity through WeatherStandIn with one stored place, London, and checks what happens
 * when no ad ever loads. The page's native slots fall back to a premium footer that starts
 * ShopActivity. An interstitial request ends at once with a single closed event. A config value
 * set on the server ends up stored as JSON under config_key.
 */
package com.ralretra.weathersunnypro.ui.main

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import app.airpollution.MainActivityAction
import app.di2.DatabaseProvider
import app.events.InterstitialClosedEvent
import app.repository.PlaceRepository
import app.util.DependencyModule
import app.weather.db.ConfigTypeToken
import app.weather.db.PreferenceStore
import com.google.gson.Gson
import com.ralretra.weathersunnypro.db.AppDatabase
import com.ralretra.weathersunnypro.ui.shop.ShopActivity
import com.ralretra.weathersunnypro.vo.Place
import com.ralretra.weathersunnypro.vo.uimodel.Config
import dagger.internal.InstanceFactory
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.weather.WeatherServer
import testing.AppProcess
import testing.WeatherStandIn
import testing.until
import testing.deviceOnline
import java.time.Duration

/** The main screen's ads on the AppLovin stand-in (no ad ever loads), its shop button and the remote config. */
@RunWith(RobolectricTestRunner::class)
class MainScreenAdsTest {
    @get:Rule
    val process = AppProcess()

    @get:Rule
    val standIn = WeatherStandIn()
    private val server get() = standIn.server
    private val db get() = standIn.db
    private val store get() = standIn.store
    /**
     * The store's raw preferences are read, so the config is checked as the JSON string that was
     * actually written.
     */
    private val prefs get() = standIn.store.prefs

    @Before
    fun start() {
        store.putValue(51.5f, "last_location_lat_key")
        // The place is written through a PlaceRepository built on the database's place dao before
        // the activity opens, so the screen starts with one page.
        runBlocking { PlaceRepository(db.placeDao()).addPlace(Place("2643743", 0, "London", 51.5, -0.12)) }
    }

    private fun open(): MainActivity = standIn.openMain()

    @Test
    fun withoutNativeAdsThePageOffersPremiumAndItsButtonOpensTheShop() {
        val activity = open()
        until("the page") { activity.pageAt(0) != null }
        val page = activity.pageAt(0)!!
        // Each slot tries three times, then gives up: the first gives way to the premium footer.
        until("the premium footer") { page.binding.footerLayout.visibility == View.VISIBLE }
        // Once the footer shows, the first ad frame must already be hidden.
        assertEquals(View.GONE, page.binding.firstFrame.visibility)
        until("the second slot hidden") { page.binding.bottomLayout.visibility == View.GONE }
        page.binding.footerLayout.performClick()
        // The click is checked through the intent it started, not by running ShopActivity.
        assertEquals(ShopActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * Counts every InterstitialClosedEvent it receives; the class and its subscriber method are
     * public, which EventBus needs in order to find them.
     */
    class ClosedEvents {
        var count = 0

        @Subscribe
        fun onClosed(event: InterstitialClosedEvent) {
            count++
        }
    }

    @Test
    fun theScreenStoresTheRemoteConfigAndAnInterstitialWithoutAdIsClosedAtOnce() {
        // The server is set to send 75, which must come back as 75L once the stored JSON is parsed
        // with ConfigTypeToken.
        server.setTimeShowInterstitialAds(75)
        val activity = open()
        until("the stored config") { prefs.getString("config_key", null) != null }
        val config = Gson().fromJson<Config>(prefs.getString("config_key", null), ConfigTypeToken().type)
        assertEquals(75L, config.timeShowInterstitialAds)
        val closed = ClosedEvents()
        EventBus.getDefault().register(closed)
        try {
            // The count is read straight after runAction with no wait, so the closed event must be
            // delivered during this call.
            MainActivityAction(activity, 1).runAction()
            assertEquals(1, closed.count)
        } finally {
            // Unregistering in finally keeps the default EventBus free of this subscriber even
            // when the assertion fails.
            EventBus.getDefault().unregister(closed)
        }
    }
}
