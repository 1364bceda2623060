package com.ralretra.weathersunnypro.ui.splash

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppProcess

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule
    val process = AppProcess()

    @Test
    fun theSignatureCheckRefusesTheLaunch() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}
