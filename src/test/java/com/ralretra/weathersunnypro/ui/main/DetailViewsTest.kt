package com.ralretra.weathersunnypro.ui.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import app.placeedit.DailyForecastAdapter
import app.weather.WeatherCondition
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.common.customview.PressureView
import com.ralretra.weathersunnypro.common.customview.SunsetView
import com.ralretra.weathersunnypro.common.customview.TemperatureRangeBar
import com.ralretra.weathersunnypro.common.customview.WindView
import com.ralretra.weathersunnypro.vo.uimodel.DailyForecast
import com.ralretra.weathersunnypro.vo.uimodel.SunInfo
import com.ralretra.weathersunnypro.vo.uimodel.WindInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import testing.AppProcess
import kotlin.math.abs
import kotlin.math.atan2

/** The weather page's drawn views: a day's range bar as the daily list binds it; the sun path, the pressure gauge and the wind compass drawn with their data. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DetailViewsTest {
    @get:Rule
    val process = AppProcess()

    private val app get() = RuntimeEnvironment.getApplication()

    /** Records the circles and lines a view draws, and draws them. */
    private class Drawn(val bitmap: Bitmap) : Canvas(bitmap) {
        val circles = ArrayList<Pair<Float, Float>>()
        val lines = ArrayList<Pair<FloatArray, Paint>>()
        override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { circles += cx to cy; super.drawCircle(cx, cy, radius, paint) }
        override fun drawLine(x0: Float, y0: Float, x1: Float, y1: Float, paint: Paint) { lines += floatArrayOf(x0, y0, x1, y1) to paint; super.drawLine(x0, y0, x1, y1, paint) }
    }

    private fun View.drawn() = Drawn(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)).also { draw(it) }

    @Test
    fun eachDaysBarShowsTheColoursOfItsOwnTemperatures() {
        // Two days as the page lists them (kelvin): the second, warmer one's segment starts inside its bar.
        val days = arrayListOf(DailyForecast("Mon", WeatherCondition.Clear, 800, 0.0, 270.15, 280.15),
            DailyForecast("Tue", WeatherCondition.Clear, 800, 0.0, 276.15, 286.15))
        val adapter = DailyForecastAdapter(days, null)
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(holder, 1)
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        holder.itemView.layout(0, 0, 480, holder.itemView.measuredHeight)
        val bar = holder.itemView.findViewById<TemperatureRangeBar>(R.id.view_temp_range_color)!!
        val bitmap = bar.drawn().bitmap
        val y = bar.height / 2
        val colour = { kelvin: Double -> bar.gradientBitmap.getPixel(bar.toPixelX(kelvin, bar.scaleMinConst, bar.scaleMaxConst), y) }
        val low = colour(bar.selectedMinK)
        val high = colour(bar.selectedMaxK)
        val channel = listOf(Color::red, Color::green, Color::blue).maxBy { abs(it(high) - it(low)) }
        // The segment runs from the full-scale colour of the day's low to that of its high: each
        // end shows its own colour, within a tenth of the way to the other.
        val shown = { x: Int, expected: Int -> abs(channel(bitmap.getPixel(x, y)) - channel(expected)) / abs(channel(high) - channel(low)).toFloat() }
        assertEquals(0f, shown(bar.toPixelX(bar.selectedMinK, bar.scaleMinK, bar.scaleMaxK) + 1, low), 0.1f)
        assertEquals(0f, shown(bar.toPixelX(bar.selectedMaxK, bar.scaleMinK, bar.scaleMaxK) - 2, high), 0.1f)
    }

    @Test
    fun theSunFollowsTheClockAlongItsArcsAndGlowsOnlyByDay() {
        val view = SunsetView(app, null)
        view.layout(0, 0, 400, 200)
        val now = System.currentTimeMillis() / 1000
        val hour = 3600L
        val sun = { sunrise: Long, sunset: Long -> view.setupData(SunInfo(now + sunrise * hour, now + sunset * hour, 0)); view.drawn().circles }
        // Noon of a 6-hour day: the top of the day arc, in the middle, glow and sun.
        val noon = sun(-3, 3)
        assertEquals(3, noon.size)
        assertEquals(200f, noon.last().first, 2f)
        assertTrue(noon.last().second < 100f)
        // A 12-hour day: 2 hours after sunset and 2 hours before sunrise mirror each other, without the glow.
        val evening = sun(-14, -2)
        val morning = sun(2, 14)
        assertEquals(2, evening.size)
        assertEquals(2, morning.size)
        assertEquals(400f - evening.last().first, morning.last().first, 2f)
        assertEquals(evening.last().second, morning.last().second, 2f)
        // A wider view moves the noon sun to its new middle.
        view.layout(0, 0, 800, 200)
        assertEquals(400f, sun(-3, 3).last().first, 2f)
    }

    @Test
    fun thePressureNeedleTurnsInStepWithThePressure() {
        val view = PressureView(app, null)
        view.layout(0, 0, 200, 200)
        view.pressure = 1020
        val lines = view.drawn().lines
        val angle = { line: FloatArray -> atan2(line[0] - 100f, 100f - line[1]) }
        val lastTick = lines.filter { it.second === view.linePaint }.maxOf { angle(it.first) }
        val needle = angle(lines.single { it.second === view.strokePaint }.first)
        // The ticks either side span 100 hPa: 7 hPa above 1013 turns the needle 7 % of the way to the last tick.
        assertEquals(0.07f * lastTick, needle, 0.01f)
    }

    @Test
    fun theWindArrowPointsAtTheNewDirection() {
        val view = WindView(app, null)
        view.layout(0, 0, 200, 200)
        // The arrow's shaft runs through the centre along the wind's direction: opaque 40 px from it on that axis.
        val shows = { bitmap: Bitmap, dx: Int, dy: Int -> Color.alpha(bitmap.getPixel(100 + dx, 100 + dy)) > 0 }
        view.windInfo = WindInfo(3.0, 90, 0.0)
        view.arrowDirty = true
        val east = view.drawn().bitmap
        assertTrue(shows(east, 40, 0) && !shows(east, 0, 40))
        view.windInfo = WindInfo(3.0, 180, 0.0)
        view.arrowDirty = true
        val south = view.drawn().bitmap
        assertTrue(shows(south, 0, 40))
        assertTrue(!shows(south, 40, 0) && !shows(south, -40, 0))
    }
}
