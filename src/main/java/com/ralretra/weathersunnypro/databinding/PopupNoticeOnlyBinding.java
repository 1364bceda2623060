package com.ralretra.weathersunnypro.databinding;

import android.view.View;
import android.widget.TextView;

import com.ralretra.weathersunnypro.R;

/**
 * View binding of layout popup_notice_only.
 */
public final class PopupNoticeOnlyBinding {
    public final View root;
    public final TextView popupNoticeTitle;
    public final TextView popupNoticeDescription;
    public final TextView btClosePopupNotice;

    private PopupNoticeOnlyBinding(View root) {
        this.root = root;
        this.popupNoticeTitle = root.findViewById(R.id.popup_notice_title);
        this.popupNoticeDescription = root.findViewById(R.id.popup_notice_description);
        this.btClosePopupNotice = root.findViewById(R.id.bt_close_popup_notice);
    }

    public static PopupNoticeOnlyBinding bind(View root) {
        return new PopupNoticeOnlyBinding(root);
    }
}
