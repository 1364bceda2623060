/*
 * Shows a language picker that puts a check mark next to the stored language and sends each tap to
 * a LanguageSwitchAction tagged with an integer code. onCreateView looks up every child of the
 * layout and keeps some of them in a LanguageBinding. onViewCreated then reads the stored
 * language, attaches the click actions and draws the check marks, so it must run after
 * onCreateView. The companion codes tell the shared action class which button or confirmation
 * fired, and an event-bus language-change event ends in a restart notice.
 */
package app.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.events.LanguageChangedEvent
import org.greenrobot.eventbus.Subscribe

import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.ui.main.MainActivity

import app.events.doAfterClick
import app.events.goneView
import app.events.visibleView
import ui.popup.BaseFragment
import binding.LanguageBinding
import settings.Language

class LanguageFragment : BaseFragment() {

    /**
     * Null until onCreateView stores it, and every method below reads it with !!, so calling them
     * before the view exists throws a NullPointerException.
     */
    private var binding: LanguageBinding? = null
    /**
     * Assigned in onViewCreated from preferences, and read by updateCheckMarks and
     * showChangeLanguageDialog; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var selectedLanguage: Language

    /**
     * Each lookup goes through findRequired, so a layout missing any of these ids fails at once
     * with the resource name, and each cast throws ClassCastException if the view has another
     * type. Lookups whose results are discarded serve only as these checks.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_language, container, false)

        val btBackLanguage = findRequired(R.id.bt_back_language, view)
        val btLanguageEnglish = findRequired(R.id.bt_language_english, view) as RelativeLayout
        val btLanguageFrench = findRequired(R.id.bt_language_french, view) as RelativeLayout
        findRequired(R.id.bt_language_german, view) as RelativeLayout
        val btLanguagePolish = findRequired(R.id.bt_language_polish, view) as RelativeLayout
        val btLanguageRussian = findRequired(R.id.bt_language_russian, view) as RelativeLayout
        val btLanguageSpanish = findRequired(R.id.bt_language_spanish, view) as RelativeLayout
        findRequired(R.id.iv_back_language, view) as ImageView

        val ivCheckEnglish = findRequired(R.id.iv_check_english, view) as ImageView
        val ivCheckFrench = findRequired(R.id.iv_check_french, view) as ImageView
        val ivCheckGerman = findRequired(R.id.iv_check_german, view) as ImageView
        val ivCheckPolish = findRequired(R.id.iv_check_polish, view) as ImageView
        val ivCheckRussian = findRequired(R.id.iv_check_russian, view) as ImageView
        val ivCheckSpanish = findRequired(R.id.iv_check_spanish, view) as ImageView

        findRequired(R.id.iv_flag_english, view) as ImageView
        findRequired(R.id.iv_flag_french, view) as ImageView
        findRequired(R.id.iv_flag_german, view) as ImageView
        findRequired(R.id.iv_flag_polish, view) as ImageView
        findRequired(R.id.iv_flag_russian, view) as ImageView
        findRequired(R.id.iv_flag_spanish, view) as ImageView
        findRequired(R.id.language_app_view, view) as LinearLayout

        // The inflated root itself must be a ConstraintLayout; it is passed to the binding both as
        // its first argument and again later as the container argument.
        val languageContainer = view as ConstraintLayout
        findRequired(R.id.ln_top_view_contact, view) as RelativeLayout
        findRequired(R.id.separate_line_contact, view) as ImageView
        findRequired(R.id.tv_contact_title, view) as TextView
        findRequired(R.id.tv_de, view) as TextView
        findRequired(R.id.tv_de_1, view) as TextView
        findRequired(R.id.tv_en, view) as TextView
        findRequired(R.id.tv_en_1, view) as TextView
        findRequired(R.id.tv_es, view) as TextView
        findRequired(R.id.tv_es_1, view) as TextView
        findRequired(R.id.tv_fr, view) as TextView
        findRequired(R.id.tv_fr_1, view) as TextView
        findRequired(R.id.tv_po, view) as TextView
        findRequired(R.id.tv_po_1, view) as TextView
        findRequired(R.id.tv_ru, view) as TextView
        findRequired(R.id.tv_ru_1, view) as TextView
        findRequired(R.id.v_line_1, view) as ImageView
        // These two are not cast, so they reach the binding as plain View.
        val vLine2 = findRequired(R.id.v_line_2, view)
        val vLine3 = findRequired(R.id.v_line_3, view)

        // The binding is kept in the field through also, before the root is returned to the
        // framework.
        return LanguageBinding(
            languageContainer,
            btBackLanguage,
            btLanguageEnglish,
            btLanguageFrench,
            btLanguagePolish,
            btLanguageRussian,
            btLanguageSpanish,
            ivCheckEnglish,
            ivCheckFrench,
            ivCheckGerman,
            ivCheckPolish,
            ivCheckRussian,
            ivCheckSpanish,
            languageContainer,
            vLine2,
            vLine3
        ).also { binding = it }.root
    }

    // Looks up a child view that the layout must contain.
    private fun findRequired(id: Int, root: View): View =
        root.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * The language is read before updateCheckMarks runs, because that method picks the visible
     * mark from selectedLanguage.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        selectedLanguage = preferences.getLanguage()

        binding!!.apply {
            // Each button gets its own action instance, and the companion code tells the actions
            // apart, for example BUTTON_FRENCH is 2.
            btBackLanguage doAfterClick (LanguageSwitchAction(this@LanguageFragment, BUTTON_BACK))
            btLanguageEnglish doAfterClick (LanguageSwitchAction(this@LanguageFragment, BUTTON_ENGLISH))
            btLanguageFrench doAfterClick (LanguageSwitchAction(this@LanguageFragment, BUTTON_FRENCH))
            btLanguageGerman doAfterClick (LanguageSwitchAction(this@LanguageFragment, BUTTON_GERMAN))
            btLanguagePolish doAfterClick (LanguageSwitchAction(this@LanguageFragment, BUTTON_POLISH))
            btLanguageSpanish doAfterClick (LanguageSwitchAction(this@LanguageFragment, BUTTON_SPANISH))
            btLanguageRussian doAfterClick (LanguageSwitchAction(this@LanguageFragment, BUTTON_RUSSIAN))
        }

        updateCheckMarks()
    }

    /**
     * Casts the host activity to MainActivity, which throws if the fragment sits in another
     * activity, and anchors the notice on the root container.
     */
    override fun showRestartDialog() {
        val mainActivity = activity as MainActivity
        binding!!.apply {
            mainActivity.showPopupNotice(
                parent = languageContainer,
                title = getString(R.string.popup_notice_title_restart),
                description = getString(R.string.popup_notice_description_restart)
            )
        }
    }

    /**
     * The description is the resource text, then a space, the enum constant name of
     * selectedLanguage and a question mark. The positive button runs an action with code 7.
     */
    fun showChangeLanguageDialog() {
        (activity as MainActivity).showPopupSelection(
            parent = requireView(),
            title = getString(R.string.popup_select_title_change_language),
            description = "${getString(R.string.popup_select_description_change_language)} ${selectedLanguage.name}?",
            negativeButtonLabel = getString(R.string.popup_select_button_negative_change_language),
            positiveButtonLabel = getString(R.string.popup_select_button_positive_change_language),
            onPositiveClick = LanguageSwitchAction(this, ACTION_CONFIRM_CHANGE)
        )
    }

    /**
     * Hides all six marks first so that at most one stays visible. Ordinals 0 and 1 both show
     * English, and any ordinal above 6 leaves every mark hidden; for example, ordinal 4 shows only
     * the Polish mark.
     */
    fun updateCheckMarks() {
        binding!!.apply {
            ivCheckEnglish.goneView()
            ivCheckFrench.goneView()
            ivCheckGerman.goneView()
            ivCheckPolish.goneView()
            ivCheckSpanish.goneView()
            ivCheckRussian.goneView()

            when (selectedLanguage.ordinal) {
                0, 1 -> ivCheckEnglish.visibleView()
                2 -> ivCheckFrench.visibleView()
                3 -> ivCheckGerman.visibleView()
                4 -> ivCheckPolish.visibleView()
                5 -> ivCheckRussian.visibleView()
                6 -> ivCheckSpanish.visibleView()
                else -> {}
            }
        }
    }

    /**
     * Codes handed to LanguageSwitchAction: 0 for back, 1 to 6 for the language rows, 7 for
     * confirming a change.
     */
    companion object {
        const val BUTTON_BACK = 0

        const val BUTTON_ENGLISH = 1
        const val BUTTON_FRENCH = 2
        const val BUTTON_GERMAN = 3
        const val BUTTON_POLISH = 4
        const val BUTTON_SPANISH = 5
        const val BUTTON_RUSSIAN = 6

        const val ACTION_CONFIRM_CHANGE = 7

        /**
         * Static entry point for callers that hold only the fragment; it forwards to the instance
         * method.
         */
        @JvmStatic
        fun showChangeLanguageDialog(fragment: LanguageFragment) = fragment.showChangeLanguageDialog()
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    fun getSupportFragmentManager(): FragmentManager = requireActivity().supportFragmentManager

    /**
     * Overrides the base flag to true. onLanguageChanged is an EventBus subscriber and receives
     * events only while this object is registered with the bus.
     */
    override val listensOnEventBus = true

    /** A stored and applied language change asks for a restart. */
    @Subscribe
    @Suppress("UNUSED_PARAMETER")
    fun onLanguageChanged(event: LanguageChangedEvent) {
        // The event carries nothing that is read here; its arrival alone triggers the notice.
        showRestartDialog()
    }
}
