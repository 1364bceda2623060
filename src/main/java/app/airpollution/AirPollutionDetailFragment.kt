/*
 * Shows one place's current air pollutant readings. onCreateView inflates the layout, checks that
 * every required view exists (throwing if any is absent), and keeps small holders for the
 * pollutant value views of four included panels in fields. onViewCreated reads a place key from
 * the arguments and observes that key's LiveData in the activity-scoped view model's cache. Each
 * loaded AirPollution is stored and written into those holders by updateAirValues. The holders are
 * set in onCreateView, which Android runs before onViewCreated, so they are non-null by the time
 * any observer emission dereferences them with !!.
 */
package app.airpollution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.data.resource.ResultState
import binding.AirPollutionDetailBinding
import binding.CoNoBinding
import binding.TextPairBinding
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.vo.AirPollution
import extensions.setClickListener
import ui.popup.BaseFragment

class AirPollutionDetailFragment : BaseFragment() {
    /**
     * Assigned only by the observer in onViewCreated, and read by updateAirValues; reading it
     * before the first emission that carries data throws UninitializedPropertyAccessException.
     */
    lateinit var airPollution: AirPollution

    /**
     * Holders for the value views written by updateAirValues: PM2.5 goes to leftText and SO2 to
     * rightText here, NH3/PM10, NO2/O3 likewise left then right in the order their views are
     * passed to TextPairBinding.
     */
    private var so2Pm25Binding: TextPairBinding? = null
    private var pm10Nh3Binding: TextPairBinding? = null
    private var coNoBinding: CoNoBinding? = null
    private var no2O3Binding: TextPairBinding? = null

    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance other fragments
     * of that activity use, which is how cached air-quality data reaches this screen.
     */
    private lateinit var mainViewModel: WeatherViewModel

    private var binding: AirPollutionDetailBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mainViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[WeatherViewModel::class.java]

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_air_pollution_detail, container, false)
        // Every lookup below throws the exception built by missingView, which names the resource,
        // so a layout without a required id fails here at creation rather than later in
        // updateAirValues.
        val btBackAir = view.findViewById<View>(R.id.bt_back_air)
            ?: throw missingView(view, R.id.bt_back_air)
        val ivBackAir = view.findViewById<View>(R.id.iv_back_air) as ImageView?
            ?: throw missingView(view, R.id.iv_back_air)

        // The CO/NO panel's root is cast to ConstraintLayout when CoNoBinding is built, so the
        // included layout must have one at its root or a ClassCastException follows.
        val coNoRoot = view.findViewById<View>(R.id.layout_air_co_no_included)
            ?: throw missingView(view, R.id.layout_air_co_no_included)
        val clCo = coNoRoot.findViewById<View>(R.id.cl_co) as ConstraintLayout?
            ?: throw missingView(coNoRoot, R.id.cl_co)
        val clNo = coNoRoot.findViewById<View>(R.id.cl_no) as ConstraintLayout?
            ?: throw missingView(coNoRoot, R.id.cl_no)
        val tvAirUnitSymbol = coNoRoot.findViewById<View>(R.id.tv_air_unit_symbol) as TextView?
            ?: throw missingView(coNoRoot, R.id.tv_air_unit_symbol)
        val tvAirUnitSymbolNo = coNoRoot.findViewById<View>(R.id.tv_air_unit_symbol_no) as TextView?
            ?: throw missingView(coNoRoot, R.id.tv_air_unit_symbol_no)
        val tvCo = coNoRoot.findViewById<View>(R.id.tv_co) as TextView?
            ?: throw missingView(coNoRoot, R.id.tv_co)
        val tvCoIndex = coNoRoot.findViewById<View>(R.id.tv_co_index) as TextView?
            ?: throw missingView(coNoRoot, R.id.tv_co_index)
        val tvNo = coNoRoot.findViewById<View>(R.id.tv_no) as TextView?
            ?: throw missingView(coNoRoot, R.id.tv_no)
        val tvNoIndex = coNoRoot.findViewById<View>(R.id.tv_no_index) as TextView?
            ?: throw missingView(coNoRoot, R.id.tv_no_index)
        val coNo = CoNoBinding(
            coNoRoot as ConstraintLayout, clCo, clNo, tvAirUnitSymbol, tvAirUnitSymbolNo,
            tvCo, tvCoIndex, tvNo, tvNoIndex
        )

        val no2O3Root = view.findViewById<View>(R.id.layout_air_no2_o3_included)
            ?: throw missingView(view, R.id.layout_air_no2_o3_included)
        // In this panel and the two after it, most lookups only confirm the view exists and their
        // result is discarded; only the index TextViews are kept. The id tv_air_unit_symbol
        // appears in each panel, so searching from the panel root finds that panel's own copy.
        no2O3Root.findViewById<View>(R.id.cl_no2) as ConstraintLayout?
            ?: throw missingView(no2O3Root, R.id.cl_no2)
        no2O3Root.findViewById<View>(R.id.cl_o3) as ConstraintLayout?
            ?: throw missingView(no2O3Root, R.id.cl_o3)
        no2O3Root.findViewById<View>(R.id.tv_air_unit_symbol) as TextView?
            ?: throw missingView(no2O3Root, R.id.tv_air_unit_symbol)
        no2O3Root.findViewById<View>(R.id.tv_air_unit_symbol_o3) as TextView?
            ?: throw missingView(no2O3Root, R.id.tv_air_unit_symbol_o3)
        no2O3Root.findViewById<View>(R.id.tv_no2) as TextView?
            ?: throw missingView(no2O3Root, R.id.tv_no2)
        val tvNo2Index = no2O3Root.findViewById<View>(R.id.tv_no2_index) as TextView?
            ?: throw missingView(no2O3Root, R.id.tv_no2_index)
        no2O3Root.findViewById<View>(R.id.tv_no2_sub) as TextView?
            ?: throw missingView(no2O3Root, R.id.tv_no2_sub)
        no2O3Root.findViewById<View>(R.id.tv_o3) as TextView?
            ?: throw missingView(no2O3Root, R.id.tv_o3)
        val tvO3Index = no2O3Root.findViewById<View>(R.id.tv_o3_index) as TextView?
            ?: throw missingView(no2O3Root, R.id.tv_o3_index)
        no2O3Root.findViewById<View>(R.id.tv_o3_sub) as TextView?
            ?: throw missingView(no2O3Root, R.id.tv_o3_sub)
        // NO2's index view is passed first, matching updateAirValues writing NO2 to leftText and
        // O3 to rightText.
        val no2O3 = TextPairBinding(tvNo2Index, tvO3Index)

        val pm10Nh3Root = view.findViewById<View>(R.id.layout_air_pm10_nh3_included)
            ?: throw missingView(view, R.id.layout_air_pm10_nh3_included)
        pm10Nh3Root.findViewById<View>(R.id.cl_nh3) as ConstraintLayout?
            ?: throw missingView(pm10Nh3Root, R.id.cl_nh3)
        pm10Nh3Root.findViewById<View>(R.id.cl_pm10) as ConstraintLayout?
            ?: throw missingView(pm10Nh3Root, R.id.cl_pm10)
        pm10Nh3Root.findViewById<View>(R.id.tv_air_unit_symbol) as TextView?
            ?: throw missingView(pm10Nh3Root, R.id.tv_air_unit_symbol)
        pm10Nh3Root.findViewById<View>(R.id.tv_air_unit_symbol_nh3) as TextView?
            ?: throw missingView(pm10Nh3Root, R.id.tv_air_unit_symbol_nh3)
        pm10Nh3Root.findViewById<View>(R.id.tv_nh3) as TextView?
            ?: throw missingView(pm10Nh3Root, R.id.tv_nh3)
        val tvNh3Index = pm10Nh3Root.findViewById<View>(R.id.tv_nh3_index) as TextView?
            ?: throw missingView(pm10Nh3Root, R.id.tv_nh3_index)
        pm10Nh3Root.findViewById<View>(R.id.tv_nh3_sub) as TextView?
            ?: throw missingView(pm10Nh3Root, R.id.tv_nh3_sub)
        pm10Nh3Root.findViewById<View>(R.id.tv_pm10) as TextView?
            ?: throw missingView(pm10Nh3Root, R.id.tv_pm10)
        val tvPm10Index = pm10Nh3Root.findViewById<View>(R.id.tv_pm10_index) as TextView?
            ?: throw missingView(pm10Nh3Root, R.id.tv_pm10_index)
        pm10Nh3Root.findViewById<View>(R.id.tv_pm10_sub) as TextView?
            ?: throw missingView(pm10Nh3Root, R.id.tv_pm10_sub)
        val pm10Nh3 = TextPairBinding(tvNh3Index, tvPm10Index)

        val so2Pm25Root = view.findViewById<View>(R.id.layout_air_so2_pm25_included)
            ?: throw missingView(view, R.id.layout_air_so2_pm25_included)
        so2Pm25Root.findViewById<View>(R.id.cl_pm25) as ConstraintLayout?
            ?: throw missingView(so2Pm25Root, R.id.cl_pm25)
        so2Pm25Root.findViewById<View>(R.id.cl_so2) as ConstraintLayout?
            ?: throw missingView(so2Pm25Root, R.id.cl_so2)
        so2Pm25Root.findViewById<View>(R.id.tv_air_unit_symbol) as TextView?
            ?: throw missingView(so2Pm25Root, R.id.tv_air_unit_symbol)
        so2Pm25Root.findViewById<View>(R.id.tv_air_unit_symbol_pm25) as TextView?
            ?: throw missingView(so2Pm25Root, R.id.tv_air_unit_symbol_pm25)
        so2Pm25Root.findViewById<View>(R.id.tv_pm25) as TextView?
            ?: throw missingView(so2Pm25Root, R.id.tv_pm25)
        val tvPm25Index = so2Pm25Root.findViewById<View>(R.id.tv_pm25_index) as TextView?
            ?: throw missingView(so2Pm25Root, R.id.tv_pm25_index)
        so2Pm25Root.findViewById<View>(R.id.tv_pm25_sub) as TextView?
            ?: throw missingView(so2Pm25Root, R.id.tv_pm25_sub)
        so2Pm25Root.findViewById<View>(R.id.tv_so2) as TextView?
            ?: throw missingView(so2Pm25Root, R.id.tv_so2)
        val tvSo2Index = so2Pm25Root.findViewById<View>(R.id.tv_so2_index) as TextView?
            ?: throw missingView(so2Pm25Root, R.id.tv_so2_index)
        so2Pm25Root.findViewById<View>(R.id.tv_so2_sub) as TextView?
            ?: throw missingView(so2Pm25Root, R.id.tv_so2_sub)
        val so2Pm25 = TextPairBinding(tvPm25Index, tvSo2Index)

        val lnTopViewAir = view.findViewById<View>(R.id.ln_top_view_air) as ConstraintLayout?
            ?: throw missingView(view, R.id.ln_top_view_air)
        val separateLineAir = view.findViewById<View>(R.id.separate_line_air) as ImageView?
            ?: throw missingView(view, R.id.separate_line_air)
        val tvAirTitle = view.findViewById<View>(R.id.tv_air_title) as TextView?
            ?: throw missingView(view, R.id.tv_air_title)

        // The inflated root is cast to ConstraintLayout, so the fragment layout's top element must
        // be one.
        binding = AirPollutionDetailBinding(
            view as ConstraintLayout, btBackAir, ivBackAir, coNo, no2O3, pm10Nh3, so2Pm25,
            lnTopViewAir, separateLineAir, tvAirTitle
        )
        // From here on updateAirValues can run: all four holder fields are filled in this order,
        // from locals or from the binding just built.
        so2Pm25Binding = so2Pm25
        pm10Nh3Binding = binding!!.pm10Nh3 as TextPairBinding
        coNoBinding = binding!!.coNo as CoNoBinding
        no2O3Binding = binding!!.no2O3 as TextPairBinding
        return binding!!.root as ConstraintLayout
    }

    // Error raised when the inflated layout lacks a required view
    private fun missingView(root: View, id: Int) =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Looks up each pollutant by its key in airPollution.current.components, formats it with
     * String.format in the default locale, then turns any point into a comma, so the shown
     * separator is a comma whatever the locale. Each text goes to its holder's view as set up in
     * onCreateView.
     */
    fun updateAirValues() {
            // For example, an SO2 value of 12.345 becomes "12.3" with one decimal and then "12,3";
            // where the locale already uses a comma the replace changes nothing.
            val so2Text = "%.1f".format(airPollution.current.components["so2"]).replace(".", ",")
            so2Pm25Binding!!.rightText.text = so2Text
            val pm25Text = "%.1f".format(airPollution.current.components["pm2_5"]).replace(".", ",")
            so2Pm25Binding!!.leftText.text = pm25Text

            val pm10Text = "%.1f".format(airPollution.current.components["pm10"]).replace(".", ",")
            pm10Nh3Binding!!.rightText.text = pm10Text
            val nh3Text = "%.1f".format(airPollution.current.components["nh3"]).replace(".", ",")
            pm10Nh3Binding!!.leftText.text = nh3Text

            // CO alone is shown with no decimals: 250.6 formats as "251", so the replace has
            // nothing to change.
            val coText = "%.0f".format(airPollution.current.components["co"]).replace(".", ",")
            coNoBinding!!.tvCoIndex.text = coText
            val noText = "%.1f".format(airPollution.current.components["no"]).replace(".", ",")
            coNoBinding!!.tvNoIndex.text = noText

            val no2Text = "%.1f".format(airPollution.current.components["no2"]).replace(".", ",")
            no2O3Binding!!.leftText.text = no2Text
            val o3Text = "%.1f".format(airPollution.current.components["o3"]).replace(".", ",")
            no2O3Binding!!.rightText.text = o3Text

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Without a place key the screen leaves straight away through the activity's back
        // handling, and no observer is registered.
        val key = requireArguments().getString("place_key")
        if (key == null) {
            (this.activity as MainActivity).onBackPressed()
            return
        }
        // The key must already be present in the view model's air-quality cache (airPollutionCache, filled
        // by the place's page); a missing entry throws a NullPointerException.
        val data = mainViewModel.airPollutionCache[key]!! as androidx.lifecycle.LiveData<*>

        // Bound to viewLifecycleOwner, so observing stops when the view is destroyed; if the
        // LiveData already holds a value it is delivered as soon as the view is started, filling
        // the panels without a new load.
        data.observe(viewLifecycleOwner, Observer {
            // An emission without data (the load still running) is skipped.
            airPollution = (it as ResultState).data as AirPollution? ?: return@Observer
            // Every emission with data rewrites all eight values from the newest AirPollution.
            updateAirValues()
        })
        // The back button leaves through the same activity back path as the missing-key case
        // above.
        val btBackAir = binding!!.btBackAir as View
        setClickListener(btBackAir) { (this.activity as MainActivity).onBackPressed() }
    }

    /** CallbackDispatcher's name for updateAirValues. */
    fun showAirPollution() = updateAirValues()

    /**
     * Nothing to load here: the data arrives only through the observer set up in onViewCreated.
     */
    override fun initData() {}
}
