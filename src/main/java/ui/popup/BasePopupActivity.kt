/*
 * Base activity for screens that show full-screen popups. In onCreate it injects dependencies
 * through the application's injector, styles the system bars for the light theme and prebuilds
 * three popup windows plus a loading dialog. Subclasses then call the show methods, which set
 * texts and click handlers on the stored views before showing each window centered over a given
 * parent view. Every popup field is lateinit and set only in onCreate, so the show and dismiss
 * methods must not run before onCreate.
 */
package ui.popup

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import app.ui.dialog.LoadingDialogHolder
import app.weather.db.PreferenceStore
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.databinding.PopupNoticeOnlyBinding
import com.ralretra.weathersunnypro.databinding.PopupSelectionBinding
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.internal.Preconditions
import extensions.setClickListener
import javax.inject.Inject
import settings.AppTheme

abstract class BasePopupActivity : AppCompatActivity(), HasAndroidInjector {
  @Inject
  lateinit var androidInjector: AndroidInjector<Any>
  /**
   * Created at the end of onCreate; dismissLoadingIndicator needs it set.
   */
  lateinit var loadingIndicator: LoadingDialogHolder
  private lateinit var popupViewNotice: View
  lateinit var popupWindowNotice: PopupWindow
  private lateinit var popupViewSelection: View
  lateinit var popupWindowSelection: PopupWindow
  private lateinit var popupViewUpdateVersion: View
  private lateinit var popupWindowUpdateVersion: PopupWindow

  @Inject
  lateinit var appSharedPreferences: PreferenceStore
  override fun androidInjector(): AndroidInjector<Any> {
    return androidInjector
  }

  /**
   * Dismisses only when the holder has a dialog and it is showing, so repeated calls do nothing.
   */
  protected fun dismissLoadingIndicator() {
    loadingIndicator.dialog.let { dialog ->
      if (dialog != null && dialog.isShowing()) dialog.dismiss()
    }
  }

  /**
   * Injects this activity before calling super.onCreate, and this is the only place in the class
   * where super.onCreate runs, so onCreate must not call it again.
   */
  private fun injectDependencies(savedInstanceState: Bundle?) {
    val application = getApplication()
    if (application is HasAndroidInjector) {
      val androidInjector: AndroidInjector<Any> = Preconditions.checkNotNull(
        application.androidInjector(),
        "%s.androidInjector() returned null", application.javaClass
      )
      androidInjector.inject(this)
      super.onCreate(savedInstanceState)
      return
    }
    // An application without HasAndroidInjector makes activity creation fail with a message naming
    // both classes.
    throw RuntimeException(
      java.lang.String.format(
        "%s does not implement %s",
        *arrayOf<Any>(
          application.javaClass.canonicalName,
          HasAndroidInjector::class.java.canonicalName
        )
      )
    )
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    injectDependencies(savedInstanceState)

    // Only the light theme gets a layout behind the system bars and a black navigation bar; other
    // themes keep the window defaults.
    if (appSharedPreferences.getTheme() === AppTheme.Light) {
      getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      )
      getWindow().setNavigationBarColor(
        ResourcesCompat.getColor(getResources(), R.color.black, null)
      )
    }

    // Each popup gets its own inflated view, and each window is focusable and fills the screen
    // through MATCH_PARENT.
    val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
    popupViewNotice = inflater.inflate(R.layout.popup_notice_only, null)
    popupWindowNotice = PopupWindow(popupViewNotice, MATCH_PARENT, MATCH_PARENT, true)
    val inflaterSelection = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
    popupViewSelection = inflaterSelection.inflate(R.layout.popup_selection, null)
    popupWindowSelection = PopupWindow(popupViewSelection, MATCH_PARENT, MATCH_PARENT, true)
    val inflaterUpdateVersion = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // The update-version popup reuses the selection layout, but its texts and listeners are set
    // once here rather than on each show.
    val binding =
      PopupSelectionBinding.bind(inflaterUpdateVersion.inflate(R.layout.popup_selection, null).also {
        popupViewUpdateVersion = it
      })
    binding.popupSelectTitle.text = getString(R.string.popup_update_version_title)
    binding.popupSelectDescription.text = getString(R.string.popup_update_version_description)
    binding.btPopupSelectNegative.text = getString(R.string.popup_update_version_button_negative)
    binding.btPopupSelectPositive.text = getString(R.string.popup_update_version_button_positive)
    setClickListener(binding.btPopupSelectNegative) {
      popupWindowUpdateVersion.dismiss()
    }
    setClickListener(binding.btPopupSelectPositive) {
      popupWindowUpdateVersion.dismiss()
    }
    popupWindowUpdateVersion =
      PopupWindow(popupViewUpdateVersion, MATCH_PARENT, MATCH_PARENT, true)

    loadingIndicator = LoadingDialogHolder(this)
  }

  fun showPopupUpdateVersion(parentView: View) {
    popupWindowUpdateVersion.showAtLocation(parentView, Gravity.CENTER, 0, 0)
  }

  fun showPopupNotice(
    view: View,
    title: String,
    description: String,
    isFullContentVisible: Boolean = false,
    onDismissPopup: (() -> Unit)? = null
  ) {
    // While the notice is already showing, a new call is ignored, so its title, description and
    // dismiss callback are dropped.
    if (!popupWindowNotice.isShowing) {
      popupViewNotice.let {
        val binding = PopupNoticeOnlyBinding.bind(it)
        binding.popupNoticeTitle.text = title
        binding.popupNoticeDescription.text = description
        binding.btClosePopupNotice.text = getString(R.string.popup_notice_button)
        // onDismissPopup runs after the window is dismissed through this button.
        setClickListener(binding.btClosePopupNotice) {
          popupWindowNotice.dismiss()
          onDismissPopup?.invoke()
        }
      }
      popupWindowNotice.showAtLocation(view, Gravity.CENTER, 0, 0)
    }
  }

  fun showPopupSelection(
    view: View,
    title: String,
    description: String,
    negativeText: String,
    positiveText: String,
    onDismissPopup: (() -> Unit)?
  ) {
    // Unlike showPopupNotice, there is no isShowing check, so texts and listeners are set again on
    // every call.
    PopupSelectionBinding.bind(popupViewSelection).let {
      it.popupSelectTitle.text = title
      // An empty description hides its view with GONE so that it takes no layout space.
      if (description.isEmpty()) {
        it.popupSelectDescription.visibility = View.GONE
      } else {
        it.popupSelectDescription.visibility = View.VISIBLE
      }
      it.popupSelectDescription.text = description
      it.btPopupSelectNegative.text = negativeText
      it.btPopupSelectPositive.text = positiveText
      // Only the positive button invokes onDismissPopup; the negative one just closes the window.
      setClickListener(it.btPopupSelectNegative) {
        popupWindowSelection.dismiss()
      }
      setClickListener(it.btPopupSelectPositive) {
        popupWindowSelection.dismiss()
        onDismissPopup?.invoke()
      }
    }
    popupWindowSelection.showAtLocation(view, Gravity.CENTER, 0, 0)
  }

  /** Closes the loading dialog if it shows. */
  fun hideLoading() {
    dismissLoadingIndicator()
  }
}
