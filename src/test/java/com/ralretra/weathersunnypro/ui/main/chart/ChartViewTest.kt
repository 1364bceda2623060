package com.ralretra.weathersunnypro.ui.main.chart

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.ralretra.weathersunnypro.vo.uimodel.HourlyForecast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppProcess
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChartViewTest {
    @get:Rule
    val process = AppProcess()

    private fun hour(time: Long, kelvin: Double) =
        HourlyForecast(hour = "x", weatherId = 800, probabilityPrecipitation = 0.0, temperature = kelvin, time = time)

    @Test
    fun labelsHoursAndTemperaturesFromTheData() {
        val view = ChartView(RuntimeEnvironment.getApplication(), null)
        // 1970-01-01 00:00 and 01:00 UTC, shown at UTC+2.
        view.setChartData(listOf(hour(0, 273.15), hour(3600, 300.0)), true, 7200, false)
        assertEquals(listOf(0, 27), view.temperatures)
        assertEquals(listOf("02", "03"), view.hourLabels)
        assertEquals("27°", (view.temperatureLabelLayout.getChildAt(1) as TextView).text.toString())
        assertEquals(-1, view.nowIndex)

        view.setForecast(listOf(hour(0, 273.15), hour(3600, 300.0)), false, 0, false)
        assertEquals(listOf(32, 80), view.temperatures)
        assertEquals(listOf("00", "01"), view.hourLabels)
    }

    @Test
    fun holdingShowsTheIndicatorAfterTheTimer() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val view = ChartView(activity, null)
        activity.setContentView(view)
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(260, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 480, 260)
        val now = System.currentTimeMillis() / 1000
        view.setChartData(listOf(hour(now - 3600, 280.0), hour(now - 10, 285.0), hour(now + 3590, 290.0)), true, 0, true)
        assertEquals(1, view.nowIndex)

        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400f, 100f, 0))
        assertFalse(view.indicatorVisible)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(view.indicatorVisible)
        assertEquals(2, view.selectedIndex)
        assertEquals(View.VISIBLE, view.indicatorLayout.visibility)
        assertEquals(View.INVISIBLE, view.temperatureLabelLayout.visibility)
        assertTrue(view.indicatorLayout.text.toString().endsWith("  17°C"))

        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 400f, 100f, 0))
        assertFalse(view.indicatorVisible)
        assertEquals(View.INVISIBLE, view.indicatorLayout.visibility)
        assertEquals(View.VISIBLE, view.temperatureLabelLayout.visibility)
    }
}
