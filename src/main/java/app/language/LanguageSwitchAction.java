/*
 * A no-argument callback bound to a language fragment and an action id, the id choosing what
 * perform does. Id 0 pops the fragment back stack; ids 1 to 6 store a language on the fragment and
 * show the change-language dialog; any other id applies the stored choice by refreshing check
 * marks, saving the language name with "language_key", setting the app locale through Lingver and
 * posting a LanguageChangedEvent on the default EventBus. invoke runs perform for every id and
 * returns Unit, so the last path depends on an earlier action having set the language.
 */
package app.language;

import com.yariksoffice.lingver.Lingver;

import androidx.fragment.app.FragmentManager;

import app.events.LanguageChangedEvent;
import settings.Language;
import org.greenrobot.eventbus.EventBus;
import app.weather.db.PreferenceStore;


public final class LanguageSwitchAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int actionId;
    public final LanguageFragment fragment;

    public LanguageSwitchAction(LanguageFragment languageFragment, int actionId) {
        super(0);
        this.actionId = actionId;
        this.fragment = languageFragment;
    }

    @Override
    public final kotlin.Unit invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Every branch, the default included, makes the same call, so the id only matters inside
        // perform.
        switch (this.actionId) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            case 2:
                perform();
                return unit;
            case 3:
                perform();
                return unit;
            case 4:
                perform();
                return unit;
            case 5:
                perform();
                return unit;
            case 6:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }

    /**
     * Fields are read from the fragment at call time, so a later action sees the language an
     * earlier one stored.
     */
    public final void perform() {
        int id = this.actionId;
        LanguageFragment languageFragment = this.fragment;
        switch (id) {
            case 0:
                FragmentManager supportFragmentManager = languageFragment.getSupportFragmentManager();
                supportFragmentManager.popBackStack();
                return;
            case 1:
                languageFragment.selectedLanguage = Language.English;
                LanguageFragment.showChangeLanguageDialog(languageFragment);
                return;
            case 2:
                languageFragment.selectedLanguage = Language.French;
                LanguageFragment.showChangeLanguageDialog(languageFragment);
                return;
            case 3:
                languageFragment.selectedLanguage = Language.German;
                LanguageFragment.showChangeLanguageDialog(languageFragment);
                return;
            case 4:
                languageFragment.selectedLanguage = Language.Polish;
                LanguageFragment.showChangeLanguageDialog(languageFragment);
                return;
            case 5:
                languageFragment.selectedLanguage = Language.Spanish;
                LanguageFragment.showChangeLanguageDialog(languageFragment);
                return;
            case 6:
                languageFragment.selectedLanguage = Language.Russian;
                LanguageFragment.showChangeLanguageDialog(languageFragment);
                return;
            // Any id outside 0 to 6, e.g. 7, lands here and acts on whatever selectedLanguage
            // holds now.
            default:
                languageFragment.updateCheckMarks();
                PreferenceStore preferenceStore = languageFragment.getPreferenceStore();
                Language language = languageFragment.selectedLanguage;
                // A null selection throws Kotlin's uninitialized-property error for language after
                // the check marks refresh but before anything is saved.
                if (language != null) {
                    // The constant's name, e.g. "French", is what gets stored, not its ordinal.
                    preferenceStore.putValue(language.name(), "language_key");
                    // The field is read again, and a null here throws before any locale is set or
                    // event posted.
                    Language language2 = languageFragment.selectedLanguage;
                    if (language2 != null) {
                        // Tags are chosen by ordinal, not by constant, so they follow Language's
                        // declaration order; ordinals 0 and 1 both give "en", and an ordinal above
                        // 6 sets no locale yet still posts the event.
                        switch (language2.ordinal()) {
                            case 0:
                            case 1:
                                Lingver.getInstance().setLocale(languageFragment.getAppContext(), "en");
                                break;
                            case 2:
                                Lingver.getInstance().setLocale(languageFragment.getAppContext(), "fr");
                                break;
                            case 3:
                                Lingver.getInstance().setLocale(languageFragment.getAppContext(), "de");
                                break;
                            case 4:
                                Lingver.getInstance().setLocale(languageFragment.getAppContext(), "pl");
                                break;
                            case 5:
                                Lingver.getInstance().setLocale(languageFragment.getAppContext(), "ru");
                                break;
                            case 6:
                                Lingver.getInstance().setLocale(languageFragment.getAppContext(), "es");
                                break;
                            default:
                                break;
                        }
                        // Posting comes after setLocale returns, so listeners run once the locale
                        // call has already been made.
                        EventBus.getDefault().post(new LanguageChangedEvent());
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("language");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("language");
                throw null;
        }
    }
}
