/*
 * Builds the whole dialog in its constructor: a BackgroundLayout panel holding one SpinView, set
 * as the content.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import com.ralretra.weathersunnypro.R;
import com.ralretra.weathersunnypro.common.customview.BackgroundLayout;
import com.ralretra.weathersunnypro.common.customview.SpinView;

/**
 * The loading indicator: a spinner on a rounded dark panel, over a see-through window.
 */
public final class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Must run before setContentView, because window features can't be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        BackgroundLayout panel = new BackgroundLayout(context, null);
        panel.setBaseColor(context.getColor(R.color.colorBottomSheetActionBackgroundDark));
        panel.setCornerRadius(10f);
        SpinView spinner = new SpinView(context, null);
        spinner.setImageResource(R.drawable.ic_loading_spinner);
        // Passes 48 through DensityUtils.dpToPx and truncates the result to whole pixels, used for
        // both the spinner's width and its height.
        int size = (int) app.events.DensityUtils.dpToPx(context, 48f);
        panel.addView(spinner, new ViewGroup.LayoutParams(size, size));
        setContentView(panel);
        // Replaces the window's default background, so only the panel's color and rounded corners
        // show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
