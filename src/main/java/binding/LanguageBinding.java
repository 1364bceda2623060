/*
 * Holds the language screen's views: a row and a check mark for each of six languages, a back
 * button, two divider lines and the root. The constructor fills every final field once. All fields
 * except the German row come straight from its arguments, so root must already hold the inflated
 * layout when the binding is built.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretra.weathersunnypro.R;

/**
 * View binding of layout fragment_language (the language list). languageContainer is the root
 * again, under the name LanguageFragment anchors its popups on.
 */
public final class LanguageBinding {
    public final ConstraintLayout root;
    public final View btBackLanguage;
    public final RelativeLayout btLanguageEnglish;
    public final RelativeLayout btLanguageFrench;
    /** Not a constructor argument: looked up under the root. */
    public final RelativeLayout btLanguageGerman;
    public final RelativeLayout btLanguagePolish;
    public final RelativeLayout btLanguageRussian;
    public final RelativeLayout btLanguageSpanish;
    public final ImageView ivCheckEnglish;
    public final ImageView ivCheckFrench;
    public final ImageView ivCheckGerman;
    public final ImageView ivCheckPolish;
    public final ImageView ivCheckRussian;
    public final ImageView ivCheckSpanish;
    public final ConstraintLayout languageContainer;
    public final View vLine2;
    public final View vLine3;

    /**
     * Arguments come in layout order with the German row left out: the English, French, Polish,
     * Russian and Spanish rows, then all six check marks, German included.
     */
    public LanguageBinding(ConstraintLayout root, View btBackLanguage, RelativeLayout btLanguageEnglish,
                           RelativeLayout btLanguageFrench, RelativeLayout btLanguagePolish,
                           RelativeLayout btLanguageRussian, RelativeLayout btLanguageSpanish, ImageView ivCheckEnglish,
                           ImageView ivCheckFrench, ImageView ivCheckGerman, ImageView ivCheckPolish,
                           ImageView ivCheckRussian, ImageView ivCheckSpanish, ConstraintLayout languageContainer,
                           View vLine2, View vLine3) {
        this.root = root;
        this.btBackLanguage = btBackLanguage;
        this.btLanguageEnglish = btLanguageEnglish;
        this.btLanguageFrench = btLanguageFrench;
        // If root holds no view with this id, findViewById returns null and the German row stays
        // null for every caller.
        this.btLanguageGerman = root.findViewById(R.id.bt_language_german);
        this.btLanguagePolish = btLanguagePolish;
        this.btLanguageRussian = btLanguageRussian;
        this.btLanguageSpanish = btLanguageSpanish;
        // The check marks are passed in the same English-to-Spanish order as the rows, with German
        // between French and Polish.
        this.ivCheckEnglish = ivCheckEnglish;
        this.ivCheckFrench = ivCheckFrench;
        this.ivCheckGerman = ivCheckGerman;
        this.ivCheckPolish = ivCheckPolish;
        this.ivCheckRussian = ivCheckRussian;
        this.ivCheckSpanish = ivCheckSpanish;
        this.languageContainer = languageContainer;
        this.vLine2 = vLine2;
        this.vLine3 = vLine3;
    }
}
