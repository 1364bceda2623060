/*
 * Lets an interstitial show only when three checks pass: the view model's ads state, the
 * configured gap, and a loaded ad. Every close or display failure starts a reload. The gap is read
 * from preferences on each call, so a config saved by the coroutine started in init counts from
 * the next call on.
 */
package app.airpollution

import android.app.Activity
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import app.events.InterstitialClosedEvent
import app.model.AdsState
import app.repository.SaveConfigCoroutine
import app.weather.db.ConfigTypeToken
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.gson.Gson
import com.ralretra.weathersunnypro.common.util.JNIManager
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.vo.uimodel.Config
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * The main screen's interstitial (MainActivityAction 1). The backend's config, stored under
 * config_key, gives the seconds between two interstitials. Whenever no ad is shown (premium, too
 * soon, none loaded) InterstitialClosedEvent is posted at once, as when an ad is closed, so the
 * screen waiting for it goes on.
 */
class AdManager(private val activity: MainActivity) : MaxAdListener {
    private val interstitialAd = MaxInterstitialAd(JNIManager.key20FromJNI(), activity)
    /**
     * Elapsed-realtime milliseconds of the last show; 0 means none yet, so the first ready ad is
     * due whatever the gap.
     */
    private var lastShown = 0L

    init {
        interstitialAd.setListener(this)
        interstitialAd.loadAd()
        activity.lifecycleScope.launch { SaveConfigCoroutine(activity.mainViewModel.configRepository)() }
    }

    fun show(activity: Activity) {
        // Converts seconds to milliseconds: a stored 30 gives 30000, so after a show at 100000 ms
        // the next is let through from 130000 ms on. A missing or unreadable config gives 0 and no
        // wait.
        val interval = (storedConfig()?.timeShowInterstitialAds ?: 0L) * 1000L
        val due = lastShown == 0L || SystemClock.elapsedRealtime() - lastShown >= interval
        if (this.activity.mainViewModel.adsState == AdsState.Show && due && interstitialAd.isReady) {
            lastShown = SystemClock.elapsedRealtime()
            interstitialAd.showAd()
            return
        }
        // A load starts here only when no ad is ready, so a ready ad held back by the gap is kept
        // for a later call.
        if (!interstitialAd.isReady) interstitialAd.loadAd()
        EventBus.getDefault().post(InterstitialClosedEvent())
    }

    private fun storedConfig(): Config? {
        // Unreadable JSON yields null instead of throwing, which show treats as a zero gap.
        val json = activity.preferenceStore.prefs.getString("config_key", null) ?: return null
        return try {
            Gson().fromJson<Config>(json, ConfigTypeToken().type)
        } catch (e: Exception) {
            null
        }
    }

    override fun onAdHidden(ad: MaxAd) {
        EventBus.getDefault().post(InterstitialClosedEvent())
        interstitialAd.loadAd()
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        EventBus.getDefault().post(InterstitialClosedEvent())
        interstitialAd.loadAd()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Timber.d("interstitial ad %s", error)
    }

    override fun onAdLoaded(ad: MaxAd) {}

    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdClicked(ad: MaxAd) {}
}
