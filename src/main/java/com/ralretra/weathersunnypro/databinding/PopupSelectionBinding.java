package com.ralretra.weathersunnypro.databinding;

import android.view.View;
import android.widget.TextView;

import com.ralretra.weathersunnypro.R;

/**
 * View binding of layout popup_selection.
 */
public final class PopupSelectionBinding {
    public final View root;
    public final TextView popupSelectTitle;
    public final TextView popupSelectDescription;
    public final TextView btPopupSelectNegative;
    public final TextView btPopupSelectPositive;

    private PopupSelectionBinding(View root) {
        this.root = root;
        this.popupSelectTitle = root.findViewById(R.id.popup_select_title);
        this.popupSelectDescription = root.findViewById(R.id.popup_select_description);
        this.btPopupSelectNegative = root.findViewById(R.id.bt_popup_select_negative);
        this.btPopupSelectPositive = root.findViewById(R.id.bt_popup_select_positive);
    }

    public static PopupSelectionBinding bind(View root) {
        return new PopupSelectionBinding(root);
    }
}
