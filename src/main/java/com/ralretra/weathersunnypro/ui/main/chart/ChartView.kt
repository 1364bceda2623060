package com.ralretra.weathersunnypro.ui.main.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.location.ChartTimer
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.vo.uimodel.HourlyForecast
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * The chart screen's hourly temperature chart (fragment_chart, id chartView): a line through the
 * hours' temperatures, each point labelled with its temperature (the labels are children of
 * [temperatureLabelLayout]) and each hour named along the bottom. Temperatures arrive in Kelvin and
 * show in °C or °F, rounded. A finger held on the chart shows, 50 ms after the touch
 * ([ChartTimer] kind 1), the indicator ([indicatorLayout]: the nearest hour with its temperature,
 * over a vertical line) in place of the labels; lifting it brings the labels back. On today's chart
 * the current hour is marked.
 */
class ChartView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** True while the indicator shows; set by [ChartTimer] kind 1, cleared when the touch ends. */
    @JvmField
    var indicatorVisible = false

    /** Holds one temperature label per shown point. */
    @JvmField
    val temperatureLabelLayout: FrameLayout = FrameLayout(context)

    /** The touched hour and its temperature; INVISIBLE until [ChartTimer] kind 1 shows it. */
    @JvmField
    val indicatorLayout: TextView = TextView(context)

    /** Rounded temperatures in the shown unit, one per hour. */
    var temperatures: List<Int> = emptyList()
        private set

    /** Hour labels ("HH", the place's local hour), one per hour. */
    var hourLabels: List<String> = emptyList()
        private set

    var isCelsius = true
        private set

    /** The index of the current hour on today's chart, or -1. */
    var nowIndex = -1
        private set

    /** The hour the indicator points at, or -1. */
    var selectedIndex = -1
        private set

    private var indicatorTimer: ChartTimer? = null
    private val density = resources.displayMetrics.density
    private val labelSpace = 28 * density
    private val hourSpace = 24 * density

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white)
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white)
        style = Paint.Style.FILL
    }
    private val hourPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.text_opaque)
        textSize = 11 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.temp_20)
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * density
    }

    init {
        setWillNotDraw(false)
        addView(temperatureLabelLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        indicatorLayout.setTextColor(ContextCompat.getColor(context, R.color.white))
        indicatorLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.rv_background))
        indicatorLayout.textSize = 12f
        indicatorLayout.visibility = View.INVISIBLE
        addView(indicatorLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Shows one day's hours. [timezoneOffset] (seconds) turns each hour's time into the place's
     * local hour; an hour without a time keeps its own label. [isToday] marks the current hour.
     */
    fun setChartData(forecasts: List<HourlyForecast>, isCelsius: Boolean, timezoneOffset: Long, isToday: Boolean) {
        this.isCelsius = isCelsius
        temperatures = forecasts.map { toUnit(it.temperature, isCelsius) }
        hourLabels = forecasts.map { hourLabel(it, timezoneOffset) }
        val now = System.currentTimeMillis() / 1000
        nowIndex = if (isToday) forecasts.indexOfLast { it.time in 0..now } else -1
        hideIndicator()
        temperatureLabelLayout.removeAllViews()
        temperatures.forEach { temperature ->
            val label = TextView(context)
            label.text = "$temperature°"
            label.setTextColor(ContextCompat.getColor(context, R.color.white))
            label.textSize = 11f
            temperatureLabelLayout.addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        requestLayout()
        invalidate()
    }

    /** The date list's pick: the same as [setChartData]. */
    fun setForecast(forecasts: List<HourlyForecast>, isCelsius: Boolean, timezoneOffset: Long, isToday: Boolean) {
        setChartData(forecasts, isCelsius, timezoneOffset, isToday)
    }

    private fun columnWidth(): Float = if (temperatures.isEmpty()) 0f else width.toFloat() / temperatures.size

    private fun pointX(index: Int): Float = (index + 0.5f) * columnWidth()

    private fun pointY(index: Int): Float {
        val top = labelSpace
        val bottom = height - hourSpace
        val max = temperatures.max()
        val min = temperatures.min()
        if (max == min) return (top + bottom) / 2
        return top + (max - temperatures[index]) * (bottom - top) / (max - min)
    }

    /** Every how many hours a label fits, so that labels do not overlap. */
    private fun labelStep(): Int {
        val column = columnWidth()
        if (column <= 0f) return 1
        val widest = hourPaint.measureText("-00°") + 4 * density
        return maxOf(1, ceil(widest / column).toInt())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val step = labelStep()
        for (i in 0 until temperatureLabelLayout.childCount) {
            val label = temperatureLabelLayout.getChildAt(i)
            if (i >= temperatures.size) break
            label.visibility = if (i % step == 0) View.VISIBLE else View.GONE
            label.translationX = pointX(i) - label.measuredWidth / 2f
            label.translationY = pointY(i) - label.measuredHeight - 4 * density
        }
        positionIndicator()
    }

    private fun positionIndicator() {
        val index = selectedIndex
        if (index < 0 || index >= temperatures.size) return
        val x = pointX(index) - indicatorLayout.measuredWidth / 2f
        indicatorLayout.translationX = x.coerceIn(0f, maxOf(0f, (width - indicatorLayout.measuredWidth).toFloat()))
        indicatorLayout.translationY = 0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (temperatures.isEmpty() || width == 0) return
        for (i in 1 until temperatures.size) {
            canvas.drawLine(pointX(i - 1), pointY(i - 1), pointX(i), pointY(i), linePaint)
        }
        val step = labelStep()
        val radius = 3 * density
        for (i in temperatures.indices) {
            canvas.drawCircle(pointX(i), pointY(i), radius, pointPaint)
            if (i % step == 0) {
                canvas.drawText(hourLabels[i], pointX(i), height - hourSpace / 3, hourPaint)
            }
        }
        if (nowIndex >= 0) {
            canvas.drawCircle(pointX(nowIndex), pointY(nowIndex), radius * 2, markPaint)
        }
        if (indicatorVisible && selectedIndex in temperatures.indices) {
            val x = pointX(selectedIndex)
            canvas.drawLine(x, indicatorLayout.bottom + indicatorLayout.translationY, x, height - hourSpace, markPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (temperatures.isEmpty()) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                select(event.x)
                indicatorTimer?.cancel()
                indicatorTimer = ChartTimer(this)
                indicatorTimer!!.start()
            }
            MotionEvent.ACTION_MOVE -> select(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> hideIndicator()
        }
        return true
    }

    private fun select(x: Float) {
        val column = columnWidth()
        val index = if (column <= 0f) 0 else (x / column).toInt().coerceIn(0, temperatures.size - 1)
        if (index == selectedIndex) return
        selectedIndex = index
        val unit = if (isCelsius) "C" else "F"
        indicatorLayout.text = "${hourLabels[index]}  ${temperatures[index]}°$unit"
        positionIndicator()
        invalidate()
    }

    private fun hideIndicator() {
        indicatorTimer?.cancel()
        indicatorTimer = null
        indicatorVisible = false
        selectedIndex = -1
        indicatorLayout.visibility = View.INVISIBLE
        temperatureLabelLayout.visibility = View.VISIBLE
        invalidate()
    }

    companion object {
        /** Kelvin to whole degrees: C = K − 273.15, F = C·9/5 + 32, rounded. */
        @JvmStatic
        fun toUnit(kelvin: Double, isCelsius: Boolean): Int {
            val celsius = kelvin - 273.15
            return (if (isCelsius) celsius else celsius * 9 / 5 + 32).roundToInt()
        }

        /** The place's local hour ("HH") of the forecast's time, or its own label without a time. */
        @JvmStatic
        fun hourLabel(forecast: HourlyForecast, timezoneOffset: Long): String {
            if (forecast.time < 0) return forecast.hour
            val hour = Math.floorMod((forecast.time + timezoneOffset) / 3600, 24L)
            return String.format("%02d", hour)
        }
    }
}
