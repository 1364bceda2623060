/*
 * Packs three click behaviours into one listener, chosen by which constructor ran and recorded in
 * kind: 0 finishes an action callback, 1 sends a title menu item to a window callback, and 2
 * starts an activity from a context. onClick switches on kind and casts target and payload to the
 * types that constructor stored.
 */
package app.ui2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionBarContextView;

import actionmode.ActionCallback;
import menu.TitleMenuItem;

public final class ClickActionHandler implements View.OnClickListener {
    public final int kind;
    /**
     * target and payload hold different types for each kind, and onClick casts them by kind, so a
     * mismatched pairing throws ClassCastException.
     */
    public final Object target;
    public final Object payload;

    public ClickActionHandler(ActionBarContextView view, ActionCallback callback) {
        this.kind = 0;
        this.payload = view;
        this.target = callback;
    }

    public ClickActionHandler(MenuPresenterState state) {
        this.kind = 1;
        this.payload = state;
        // The menu item is built once here from the state's view context and title, and this same
        // instance is passed on every click.
        this.target = new TitleMenuItem(state.view.getContext(), state.title);
    }

    public ClickActionHandler(Context context, Intent intent) {
        this.kind = 2;
        this.target = context;
        this.payload = intent;
    }

    public final void onClick(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ActionCallback) target).finish();
                return;
            case 1:
                MenuPresenterState state = (MenuPresenterState) payload;
                Window.Callback callback = state.windowCallback;
                // Nothing is dispatched until a window callback is set and the menu is prepared,
                // so clicks before that are dropped.
                if (callback != null && state.menuPrepared) {
                    callback.onMenuItemSelected(0, (TitleMenuItem) target);
                    return;
                }
                return;
            // Any kind other than 0 and 1 lands here, and the constructors only ever set 2.
            default:
                try {
                    ((Context) target).startActivity((Intent) payload);
                    return;
                } catch (ActivityNotFoundException e) {
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
                    return;
                }
        }
    }
}
