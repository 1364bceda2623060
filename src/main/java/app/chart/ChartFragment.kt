/*
 * Shows a place's hourly forecast chart for one day, with a date title, a daily min/max
 * temperature summary and, depending on the theme, a native ad. chartData puts the place and start
 * day into the arguments, and onCreateView reads them. onCreateView then gets the activity-scoped
 * WeatherViewModel, makes sure a MediatorLiveData exists for the place id, and binds the views by
 * hand. onViewCreated observes that mediator for the view's lifetime and adds the repository
 * result as its source; onDestroyView removes that source and frees the ad loader.
 * updateDailySummary is shared with ChartSelectionListener, which calls it each time another day
 * is picked.
 */
package app.chart

import com.yariksoffice.lingver.Lingver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import app.data.resource.ResultState
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import binding.ChartBinding
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.common.util.JNIManager
import com.ralretra.weathersunnypro.ui.main.chart.ChartScrollView
import com.ralretra.weathersunnypro.ui.main.chart.ChartView
import com.ralretra.weathersunnypro.vo.Place
import com.ralretra.weathersunnypro.vo.uimodel.HourlyForecast
import app.di.ViewModelFactory
import app.weather.db.PreferenceStore
import app.events.hide
import app.events.setOnClick
import app.airpollution.NativeAdListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.TimeZone
import kotlin.math.roundToInt
import app.weather.ui.DispatchFunction
import org.greenrobot.eventbus.Subscribe
import app.repository.WeatherDataSource
import settings.AppTheme
import app.weather.bridge.CallbackDispatcher
import app.events.RemoveAdsEvent

class ChartFragment :ui.popup.BaseFragment() {
    companion object{
        val sharedFlag: Int
            get() = 0

        /** The chart of the place, opened at the given day (0 today). */
        fun chartData(place: Place, position: Int): ChartFragment = ChartFragment().apply {
            arguments = Bundle().apply {
                putSerializable("place_key", place)
                putInt("position_key", position)
            }
        }

        /**
         * Writes the summary line for one day: the day name plus the lowest and highest
         * temperature and the hour at which each first occurs. The list index is used as the hour
         * of day, so index 3 becomes the range 03:00 to 04:00. An empty list makes Collections.min
         * throw NoSuchElementException.
         */
        fun updateDailySummary(f:ChartFragment, chartData: List<HourlyForecast>, timestamps:Long) {


            // Kelvin to Celsius
            val temps = chartData.map { (it.temperature - 273.15).roundToInt() }
            // indexOf returns the first match, so on ties the earliest hour is reported. For
            // example, temps [4, 2, 2, 7] give a min of 2 at 01:00 and a max of 7 at 03:00. A
            // reading of 283.15 K becomes 10 after conversion.
            val min = Collections.min(temps)
            val indexOfMin = temps.indexOf(min)
            val max = Collections.max(temps)
            val indexOfMax = temps.indexOf(max)

            // Day name of the timestamp (in seconds), formatted in UTC
            val calendar = Calendar.getInstance()
            // The timestamp is in seconds; multiplying by 1000 gives the milliseconds Calendar
            // expects.
            calendar.timeInMillis = timestamps.toString().toLong() * 1000L
            // The day name is spelled in the locale returned by Lingver, so it follows the
            // language that library holds.
            val format = SimpleDateFormat("EEEE", Lingver.getInstance().getLocale())
            format.timeZone = TimeZone.getTimeZone("UTC")
            val dayOfWeek = format.format(calendar.time)

            (f.binding!!.tvDailyDes as TextView).text = f.resources.getString(
                R.string.chart_daily_summary_description,
                dayOfWeek,
                min.toString(),
                "%02d:00".format(indexOfMin),
                "%02d:00".format(indexOfMin + 1),
                max.toString(),
                "%02d:00".format(indexOfMax),
                "%02d:00".format(indexOfMax + 1)
            )
        }
    }

    /**
     * Set only when onCreateView finds every required view; the !! uses here and in the listeners
     * rely on it being non-null.
     */
    @JvmField
    var binding: ChartBinding? = null
    var chartState: DateAdapter? = null
    var isDarkTheme = false
    @JvmField
    var nativeAdLoader: MaxNativeAdLoader? = null
    @JvmField
    var nativeAd: MaxAd? = null
    @JvmField
    var adCount = 0
    /**
     * The exact source added to this place's mediator in onViewCreated, kept so that onDestroyView
     * can remove the same object.
     */
    private var chartSource: LiveData<ResultState>? = null
    lateinit  var chartViewModel: WeatherViewModel
    lateinit  var place: Place
    var position = 0

    // The names CallbackDispatcher gives the state above.
    val selectedDayIndex: Int get() = position
    val dateAdapterMode: Boolean get() = isDarkTheme
    var chartDateAdapter: DateAdapter?
        get() = chartState
        set(value) { chartState = value }

    fun showDayDetails(chartData: List<HourlyForecast>, timestamps: Long) = updateDailySummary(this, chartData, timestamps)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both arguments come from chartData; a fragment created without them fails here.
        place = requireArguments().getSerializable("place_key") as Place
        isDarkTheme = settings.theme == AppTheme.Dark
        // The requested start day is used only with the Dark theme; otherwise the chart starts at
        // day 0. This matches ChartSelectionListener, which lets only Dark pick later days.
        position = if (isDarkTheme) requireArguments().getInt("position_key") else 0

        // Scoped to the activity, so the view model and its per-place chart map outlive this
        // fragment's view.
        chartViewModel =  ViewModelProvider(requireActivity(), viewModelFactory)[WeatherViewModel::class.java]
        // One chart LiveData per place, created on first use
        val placeId = place.id
        val chartLiveData = chartViewModel.chartLiveData
        // Checking first keeps an existing mediator, along with its observers and sources, when
        // the chart is opened again for the same place.
        if (!chartLiveData.containsKey(placeId)) {
            chartLiveData[placeId] = MediatorLiveData()
        }

        val view = inflater.inflate(R.layout.fragment_chart, container, false)
        // missingId always holds the ID being looked up, so the exception below names the first
        // absent view. For example, if only rv_list is absent, the message names rv_list.
        var missingId = R.id.ad_labe_chart
        val adLabelChart = view.findViewById<View>(R.id.ad_labe_chart) as ImageView?
        if (adLabelChart != null) {
            missingId = R.id.ad_view_chart
            val adViewChart = view.findViewById<View>(R.id.ad_view_chart) as ConstraintLayout?
            if (adViewChart != null) {
                missingId = R.id.bt_back
                val btBack = view.findViewById<View>(R.id.bt_back) as ImageView?
                if (btBack != null) {
                    // The root view is the container itself. It is passed to ChartBinding twice.
                    val chartContainer = view as ConstraintLayout
                    missingId = R.id.chartView
                    val chartView = view.findViewById<View>(R.id.chartView) as ChartView?
                    if (chartView != null) {
                        missingId = R.id.ll_screen_title
                        val llScreenTitle = view.findViewById<View>(R.id.ll_screen_title) as LinearLayout?
                        if (llScreenTitle != null) {
                            missingId = R.id.mrec_ad_view_chart
                            val mrecAdViewChart = view.findViewById<View>(R.id.mrec_ad_view_chart) as FrameLayout?
                            if (mrecAdViewChart != null) {
                                missingId = R.id.rv_list
                                val rvList = view.findViewById<View>(R.id.rv_list) as RecyclerView?
                                if (rvList != null) {
                                    missingId = R.id.scroll_view
                                    val scrollView = view.findViewById<View>(R.id.scroll_view) as ChartScrollView?
                                    if (scrollView != null) {
                                        missingId = R.id.tv_current_date
                                        val tvCurrentDate = view.findViewById<View>(R.id.tv_current_date) as TextView?
                                        if (tvCurrentDate != null) {
                                            missingId = R.id.tv_daily_des
                                            val tvDailyDes = view.findViewById<View>(R.id.tv_daily_des) as TextView?
                                            if (tvDailyDes != null) {
                                                missingId = R.id.tv_daily_summary
                                                val tvDailySummary = view.findViewById<View>(R.id.tv_daily_summary) as TextView?
                                                if (tvDailySummary != null) {
                                                    missingId = R.id.tv_test
                                                    val tvTest = view.findViewById<View>(R.id.tv_test) as TextView?
                                                    if (tvTest != null) {
                                                        missingId = R.id.v_line
                                                        val vLine = view.findViewById<View>(R.id.v_line)
                                                        if (vLine != null) {
                                                            binding = ChartBinding(chartContainer, adLabelChart, adViewChart, btBack, chartContainer, chartView,
                                                                llScreenTitle, mrecAdViewChart, rvList, scrollView, tvCurrentDate, tvDailyDes, tvDailySummary,
                                                                tvTest, vLine)
                                                            // The root is returned only after every lookup
                                                            // succeeds; any null falls through to the throw.
                                                            return chartContainer
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!!.btBack as ImageView).setOnClick(ChartActionHandler(this,0))

        // Observing with viewLifecycleOwner ties the observer to this view, so it is dropped when
        // the view is destroyed while the mediator stays in the view model.
        chartViewModel.chartLiveData[place.id]!!.observe(viewLifecycleOwner, CallbackDispatcher(this,4)::invoke)

        // Feed the place's chart LiveData from the repository's resource
        val fromChart = chartViewModel.chartLiveData[place.id]!!
        // A data source is built for this view from the place id and coordinates; its result is
        // what the mediator relays through DispatchFunction.
        val source = WeatherDataSource(place.id, chartViewModel.weatherDataSource, place.lat, place.lng, 1).result
        fromChart.addSource(source, DispatchFunction(chartViewModel,7,place)::invoke)
        // Stored so onDestroyView removes this source; without that, the activity-scoped mediator
        // would keep sources from earlier views of the same place.
        chartSource = source

        // Dark loads a native ad, LightSun hides the ad container, and any other theme leaves the
        // layout as inflated.
        when(settings.theme) {
            AppTheme.Dark -> {
                loadNativeAd()
            }

            AppTheme.LightSun ->{
                (binding!!.adViewChart as ConstraintLayout).visibility = View.GONE
            }

            else -> {}
        }
    }

    override fun initData() {}

    /** The view's source leaves the activity's mediator, and its ad is freed. */
    override fun onDestroyView() {
        // place must already be set, which onCreateView does; the null checks cover a view where
        // chartSource was never assigned.
        chartSource?.let { chartViewModel.chartLiveData[place.id]?.removeSource(it) }
        // The loaded ad is destroyed through its loader before the loader itself. With no ad
        // loaded, only the loader is destroyed, and with no loader nothing happens.
        nativeAd?.let { nativeAdLoader?.destroy(it) }
        nativeAdLoader?.destroy()
        super.onDestroyView()
    }

    /**
     * Creates a new loader on each call and stores it for onDestroyView. Load events go to
     * NativeAdListener, and the ad unit key comes from JNIManager.
     */
    fun loadNativeAd() {
        val context = requireActivity()
        nativeAdLoader = MaxNativeAdLoader(JNIManager.key21FromJNI(),context)
        nativeAdLoader!!.setNativeAdListener(NativeAdListener(this,2))
        nativeAdLoader!!.loadAd()
    }



    /**
     * Marks this fragment as an event bus subscriber so that onRemoveAds can be delivered.
     */
    override val listensOnEventBus = true

    /**
     * Sticky, so a RemoveAdsEvent posted before this fragment subscribed is still delivered on
     * subscription and the ad view is hidden at once.
     */
    @Subscribe(sticky = true)
    fun onRemoveAds(event: RemoveAdsEvent){
        (binding!!.adViewChart as ConstraintLayout).hide()
    }


}
