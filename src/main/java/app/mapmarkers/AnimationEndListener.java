/*
 * Animator end callback that completes one of two MapsActivity hide animations by setting the
 * animated view to GONE. The index chosen at construction picks which one: 0 for the location
 * picker container, any other value for the map type menu. Visibility changes only after the
 * animation ends, so the view stays on screen while it animates out.
 */
package app.mapmarkers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretra.weathersunnypro.ui.map.MapsActivity;

import binding.ItemPlaceBinding;
import binding.MainScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener extends AnimatorListenerAdapter {

    public final int index;

    public final MapsActivity activity;

    public AnimationEndListener(MapsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (index) {
            case 0:
                // Hides the location picker once its animation has ended
                Intrinsics.checkNotNullParameter(animation, "animation");
                super.onAnimationEnd(animation);
                // Detaching keeps this listener from firing again if the same animator is started
                // later. The menu branch does not detach.
                animation.removeListener(this);
                
                ItemPlaceBinding itemPlaceBinding = activity.selectLocationMapBinding;
                // The binding is a late-initialised property, so reaching here before it is
                // assigned throws rather than doing nothing.
                if (itemPlaceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectLocationMapBinding");
                    throw null;
                }
                ConstraintLayout clContainerFLSelectLocationMap = itemPlaceBinding.viewSelectLocationMap;
                Intrinsics.checkNotNullExpressionValue(clContainerFLSelectLocationMap, "viewSelectLocationMap");
                clContainerFLSelectLocationMap.setVisibility(View.GONE);
                break;

            default:
                // Hides the map type menu once it has collapsed
                Intrinsics.checkNotNullParameter(animation, "animation");
                super.onAnimationEnd(animation);
                
                MainScreenBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // headerLayout is the view this code treats as the map type menu, checked under
                // the name clMenuMapType.
                View clMenuMapType = binding.headerLayout;
                Intrinsics.checkNotNullExpressionValue(clMenuMapType, "clMenuMapType");
                clMenuMapType.setVisibility(View.GONE);
                break;
        }
    }
}
