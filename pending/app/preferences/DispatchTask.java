/*
 * Packs many small actions into one Supplier that picks its behaviour by the integer kind given to
 * the constructor, with target and payload cast to whatever that kind expects. get handles kind 0
 * itself and returns the DataStore preferences file under the app's files directory; for every
 * other kind it runs dispatch and returns Unit. dispatch covers kinds 1 to 7 and sends any other
 * value to a settings callback. Because the casts depend on kind, each caller must pair a kind
 * with the matching target and payload types, or a ClassCastException follows.
 */
package app.preferences;

import android.content.Context;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.m0_2;

import com.google.android.gms.internal.play_billing.i0_2;
import com.ralretra.weathersunnypro.R;
import com.ralretra.weathersunnypro.ui.map.MapsActivity;
import com.ralretra.weathersunnypro.vo.Place;
import com.ralretra.weathersunnypro.vo.WorldCity;
import com.ralretra.weathersunnypro.vo.uimodel.PlaceWithWeather;

import binding.MainScreenBinding;

import java.io.File;

import app.place.PlaceDetailFragment;
import app.place.PlaceListFragment;
import app.place.DeletePlaceCoroutine;
import app.place.WeatherViewModel;
import app.placeedit.HourlyAdapter;
import app.placeedit.PlaceEditAdapter;
import app.mapmarkers.ShopNavigationAction;
import app.flow.StateHolder;
import app.flow.StateSubscriber;
import state.StateFlowHolder;
import ui.popup.BasePopupActivity;
import functions.Supplier;
import functions.SuspendFunction1;
import runtime.Intrinsics;
import runtime.Lambda;
import coroutines.CoroutineLauncher;
import settings.SettingsPresenter;
import locale.ContextLocaleUtil;
import network.NetworkMonitor;
import network.ConnectivityCallback;
import core.Unit;

public final class DispatchTask extends Lambda
        implements Supplier {
    // Selects which action this task runs.
    public final int kind;
    /**
     * The object the action is performed on; for example a Context for kind 0 and the place name
     * String for kind 7.
     */
    public final Object target;
    /**
     * The second input to the action; for kind 0 it is the delegate whose name sets the file name,
     * for kind 7 the MapsActivity.
     */
    public final Object payload;
    /**
     * Arguments come in the order target, kind, payload, and super(0) records an arity of zero for
     * the Lambda base.
     */
    public DispatchTask(Object obj, int i, Object obj2) {
        super(0);
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }
    @Override
    public final Object get() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0 -> {
                Context context = (Context) target;
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                final String name = ((PreferencesDataStoreDelegate) payload).name;
                Intrinsics.checkNotNullParameter(name, "name");
                // Example: a delegate name of "settings" gives the file
                // datastore/settings.preferences_pb inside the application's files directory.
                String fileName = Intrinsics.stringPlus(name, ".preferences_pb");
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                return new File(context.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", fileName));
            }
            default -> {
                dispatch();
                return unit;
            }
        }
    }

    /**
     * Holds the side-effecting actions; get calls it for every kind except 0, and each case casts
     * target and payload to the types that kind needs.
     */
    public final void dispatch() {
        switch (kind) {
            case 1 -> {
                final StateFlowHolder flowHolder = ((StateHolder) target).holder;
                final StateSubscriber listener = (StateSubscriber) payload;
                flowHolder.getClass();
                Intrinsics.checkNotNullParameter(listener, "listener");
                // Removal and the emptiness check happen under the holder's lock, so other code
                // that takes the same lock sees both steps together. stop runs only when this
                // listener was present and was the last one, so removing an unknown listener
                // leaves the holder running.
                synchronized (flowHolder.lock) {
                    if (flowHolder.subscribers.remove(listener) && flowHolder.subscribers.isEmpty()) {
                        flowHolder.stop();
                    }
                }
            }
            case 2 -> {
                final BasePopupActivity activity = (BasePopupActivity) this.target;
                PopupWindow popupWindow = activity.popupWindowSelection;
                // Reading the popup before it has been assigned throws an uninitialized-property
                // error instead of going on with null.
                if (popupWindow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("popupWindowSelection");
                    throw null;
                }
                // The payload Supplier runs only after the popup has been dismissed.
                popupWindow.dismiss();
                ((Supplier) payload).get();
            }
            case 3 -> {
                final NetworkMonitor monitor = (NetworkMonitor) this.target;
                monitor.connectivityManager.unregisterNetworkCallback((ConnectivityCallback) this.payload);
            }
            // Passes the clicked item from payload to the adapter's click listener.
            case 4 -> {
                ((PlaceEditAdapter) this.target).clickListener
                        .invoke((PlaceWithWeather) this.payload);
            }
            case 5 -> {
                ((SuspendFunction1) ((HourlyAdapter) this.target).clickListener)
                        .invoke((WorldCity) this.payload);
            }
            // Deletes a place: the ViewModel deletion is launched as a coroutine, while the local
            // list and both adapters are updated straight away without waiting for it to finish.
            case 6 -> {
                PlaceListFragment fragment = (PlaceListFragment) this.target;
                final WeatherViewModel viewModel = fragment.placeViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("placeViewModel");
                    throw null;
                }
                final PlaceWithWeather placeWithWeather = (PlaceWithWeather) payload;
                final String placeId = placeWithWeather.getPlace().getId();
                Intrinsics.checkNotNullParameter(placeId, "placeId");
                CoroutineLauncher.launch(viewModel.scope, null, new DeletePlaceCoroutine(viewModel, placeId, null), 3);
                fragment.placesWithWeather.remove(placeWithWeather);
                m0_2 adapter = fragment.placeWithWeatherAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("placeWithWeatherAdapter");
                    throw null;
                }
                // notifyDataSetChanged redraws every row rather than just the removed one, and
                // both adapters are told after the list removal.
                adapter.notifyDataSetChanged();
                m0_2 editableAdapter = fragment.placeEditableAdapter;
                if (editableAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("placeEditableAdapter");
                    throw null;
                }
                editableAdapter.notifyDataSetChanged();
            }
            // Builds a WorldCity from the tapped name and the activity's current coordinates,
            // using the current time in milliseconds as its id. Then the search limit type
            // decides: ordinal 0 takes the counted path, ordinal 1 opens the search without
            // counting, and any other ordinal does nothing.
            case 7 -> {
                String id = String.valueOf(System.currentTimeMillis());
                String name = (String) target;
                Intrinsics.checkNotNullExpressionValue(name, "");
                final MapsActivity activity = (MapsActivity) payload;
                String lat = String.valueOf(activity.latitude);
                String lng = String.valueOf(activity.longitude);
                WorldCity city = new WorldCity(id, name, name, lat, lng, "", "", null, null);
                int ordinal = activity.getAppSharedPreferences().getSearchLimitType().ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        int requestCode = PlaceDetailFragment.REQUEST_CODE;
                        MapsActivity.start(activity, ContextLocaleUtil.createOptions(true));
                        WeatherViewModel viewModel = activity.placeViewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("placeViewModel");
                            throw null;
                        }
                        viewModel.selectWorldCity(city);
                    }
                } else {
                    // Limited searches: the counter restarts when the stored time key changes,
                    // after 5 searches the upgrade popup is shown instead.
                    String string = activity.getAppSharedPreferences().preferences.getString("search_limitation_time_key", "");
                    if (string == null) {
                        string = "";
                    }
                    // The stored key is compared with i0_2.f applied to the current time; only on
                    // a match does the saved count apply, otherwise the counter restarts.
                    if (Intrinsics.areEqual(string, i0_2.f(String.valueOf(System.currentTimeMillis()), false))) {
                        int count = activity.getAppSharedPreferences().preferences.getInt("search_limitation_count_key", 0);
                        // Example: with a count of 4 the search goes ahead and stores 5; the next
                        // call under the same key finds 5 and shows the upgrade popup instead.
                        if (count >= 5) {
                            MainScreenBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            FragmentContainerView view = (FragmentContainerView) binding.textSix;
                            Intrinsics.checkNotNullExpressionValue(view, "map");
                            String title = activity.getString(R.string.popup_select_title_search_limit);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                            String desc = activity.getString(R.string.popup_select_description_search_limit);
                            Intrinsics.checkNotNullExpressionValue(desc, "getString(...)");
                            String negative = activity.getString(R.string.popup_select_button_negative_upgrade);
                            Intrinsics.checkNotNullExpressionValue(negative, "getString(...)");
                            String positive = activity.getString(R.string.popup_select_button_positive_upgrade);
                            Intrinsics.checkNotNullExpressionValue(positive, "getString(...)");
                            activity.showPopupSelection(view, title, desc, negative, positive, new ShopNavigationAction(activity, 1));
                        } else {
                            // The count is written before the search opens, so each allowed search
                            // uses up one slot.
                            activity.getAppSharedPreferences().put(count + 1, "search_limitation_count_key");
                            int requestCode = PlaceDetailFragment.REQUEST_CODE;
                            MapsActivity.start(activity, ContextLocaleUtil.createOptions(true));
                            WeatherViewModel viewModel = activity.placeViewModel;
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("placeViewModel");
                                throw null;
                            }
                            viewModel.selectWorldCity(city);
                        }
                    } else {
                        // A key mismatch starts a new window: the new key is saved and the count
                        // set to 1, which counts this search as the first.
                        activity.getAppSharedPreferences().put(i0_2.f(String.valueOf(System.currentTimeMillis()), false), "search_limitation_time_key");
                        activity.getAppSharedPreferences().put(1, "search_limitation_count_key");
                        int requestCode = PlaceDetailFragment.REQUEST_CODE;
                        MapsActivity.start(activity, ContextLocaleUtil.createOptions(true));
                        WeatherViewModel viewModel = activity.placeViewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("placeViewModel");
                            throw null;
                        }
                        viewModel.selectWorldCity(city);
                    }
                }
            }
            // Every kind not handled above lands here and passes the payload Place to the
            // presenter's callback.
            default -> {
                ((SettingsPresenter) this.target).callback.invoke((Place) this.payload);
            }
        }
    }
}
