package app.chart

import android.content.Intent
import app.events.DensityUtils
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.ui.shop.ShopActivity

/**
 * Action codes: 0 goes back through MainActivity, 1 opens ShopActivity and passes the activity to
 * DensityUtils.enterFromBottom, and any other value pops the parent back stack.
 */
class ChartActionHandler(private val fragment: ChartFragment, private val action: Int) : () -> Unit {
    override fun invoke() {
        runAction()
    }

    fun runAction() {
        when (action) {
            0 -> {
                (fragment.activity as MainActivity).onBackPressed()
            }
            1 -> {
                ChartFragment.sharedFlag
                fragment.startActivity(Intent(fragment.activity, ShopActivity::class.java))
                fragment.activity?.let { DensityUtils.enterFromBottom(it) }
            }
            else -> {
                fragment.parentFragmentManager.popBackStack()
            }
        }
    }
}
