/*
 * No-argument action for MapsActivity whose effect is chosen by index at construction; invoke runs
 * it and returns Unit. Indices 0 and 1 open ShopActivity with a bottom entry transition. Indices 2
 * and 3 finish the activity with a slide-down exit, and 4 centres the map on currentLatLng. Index
 * 5 slides the location picker in from below, and 6 or any higher value hides the place list.
 */
package app.mapmarkers;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.ralretra.weathersunnypro.R;
import com.ralretra.weathersunnypro.ui.map.MapsActivity;
import com.ralretra.weathersunnypro.ui.shop.ShopActivity;

import app.airpollution.AnimationIndexListener;
import binding.ItemPlaceBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.events.DensityUtils;

public final class ShopNavigationAction extends Lambda implements Function0 {

    public final int index;

    public final MapsActivity activity;

    public ShopNavigationAction(MapsActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // runAction is public, so callers can also run the effect directly without going through
        // the Function0 return value.
        runAction();
        return unit;
    }

    public final void runAction() {
        switch (index) {
            case 0:
                activity.startActivity(new Intent(activity, ShopActivity.class));
                // Called right after startActivity so the transition applies to the activity just
                // launched.
                DensityUtils.enterFromBottom(activity);
                break;
            case 1:
                activity.startActivity(new Intent(activity, ShopActivity.class));
                DensityUtils.enterFromBottom(activity);
                break;
            case 2:
                activity.finish();
                // overridePendingTransition follows finish so the exit uses these animations
                // instead of the default ones.
                activity.overridePendingTransition(R.anim.nothing, R.anim.bottom_down);
                break;
            case 3:
                activity.finish();
                activity.overridePendingTransition(R.anim.nothing, R.anim.bottom_down);
                break;
            case 4:
                // Moves the camera to the current location
                GoogleMap map = activity.mMap;
                if (map == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMap");
                    throw null;
                }
                // Uses whatever value MapsResultHandler index 0 last stored in currentLatLng.
                map.moveCamera(CameraUpdateFactory.newLatLng(activity.currentLatLng));
                break;
            case 5:
                // Slides the location picker in from below
                ItemPlaceBinding itemPlaceBinding = activity.selectLocationMapBinding;
                if (itemPlaceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectLocationMapBinding");
                    throw null;
                }
                // Starts the container pushed down by R.dimen._340sdp. The animation below moves
                // it to translationY 50, so it slides up by the difference.
                itemPlaceBinding.mapContainer.setTranslationY(activity.getResources().getDimension(R.dimen._340sdp));
                ItemPlaceBinding itemPlaceBinding2 = activity.selectLocationMapBinding;
                if (itemPlaceBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectLocationMapBinding");
                    throw null;
                }
                ConstraintLayout clContainerFLSelectLocationMap = itemPlaceBinding2.viewSelectLocationMap;
                Intrinsics.checkNotNullExpressionValue(clContainerFLSelectLocationMap, "viewSelectLocationMap");
                // Made visible before the slide starts. AnimationEndListener index 0 is what sets
                // this container back to GONE after it closes.
                clContainerFLSelectLocationMap.setVisibility(View.VISIBLE);
                ItemPlaceBinding itemPlaceBinding3 = activity.selectLocationMapBinding;
                if (itemPlaceBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectLocationMapBinding");
                    throw null;
                }
                // The slide begins 100 ms after this call and lasts 250 ms.
                itemPlaceBinding3.mapContainer.animate().setStartDelay(100L).setDuration(250L).translationY(50.0f).setListener(new AnimationIndexListener(1));
                break;

            case 6:
                MapsActivity.hidePlaceList(activity);
                break;

            // Index 7 and above behave like index 6.
            default:
                MapsActivity.hidePlaceList(activity);
                break;
        }
    }
}
