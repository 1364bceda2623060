/*
 * Switches the place list screen between its normal lists and search mode as the user types.
 * Non-empty text hides the place and edit lists, shows the search result list and the clear
 * button, and passes the text to the view model's searchQuery. Null or empty text calls the
 * fragment's clearSearch instead. Only onTextChanged does any work; the before and after callbacks
 * are empty.
 */
package app.place;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretra.weathersunnypro.databinding.FragmentPlaceListBinding;

public final class SearchTextWatcher implements TextWatcher {
    public final PlaceListFragment fragment;

    public SearchTextWatcher(PlaceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        PlaceListFragment fragment = this.fragment;

        // Each change that leaves text repeats the whole switch, so views already in search mode
        // are just set to the same visibility again.
        if (s != null && s.length() > 0) {
            FragmentPlaceListBinding binding1 = fragment.binding;
            // The fragment's binding must be non-null; it is read and checked again before each
            // view is touched.
            jvm.RuntimeChecks.checkNotNull(binding1);
            View rvPlaces = (RecyclerView) binding1.rvPlaces;
            jvm.RuntimeChecks.checkNotNullExpressionValue(rvPlaces, "rvPlaces");
            rvPlaces.setVisibility(View.INVISIBLE);

            FragmentPlaceListBinding binding2 = fragment.binding;
            jvm.RuntimeChecks.checkNotNull(binding2);
            View rvPlacesEdit = (RecyclerView) binding2.rvPlacesEdit;
            jvm.RuntimeChecks.checkNotNullExpressionValue(rvPlacesEdit, "rvPlacesEdit");
            rvPlacesEdit.setVisibility(View.INVISIBLE);

            FragmentPlaceListBinding binding3 = fragment.binding;
            jvm.RuntimeChecks.checkNotNull(binding3);
            View rvSearchResult = (RecyclerView) binding3.rvSearchResult;
            jvm.RuntimeChecks.checkNotNullExpressionValue(rvSearchResult, "rvSearchResult");
            rvSearchResult.setVisibility(View.VISIBLE);

            WeatherViewModel viewModel = fragment.placeViewModel;
            // placeViewModel must be assigned before the user types, otherwise an
            // uninitialized-property error is thrown here.
            if (viewModel == null) {
                jvm.RuntimeChecks.throwUninitializedProperty("placeViewModel");
                throw null;
            }

            String searchText = s.toString();
            jvm.RuntimeChecks.checkNotNullParameter(searchText, "searchText");
            // The full current text is passed on, not only the range given by start and count.
            viewModel.searchQuery.l(searchText);

            FragmentPlaceListBinding binding4 = fragment.binding;
            jvm.RuntimeChecks.checkNotNull(binding4);
            View clearButton = (ImageView) binding4.btClearTextBox;
            jvm.RuntimeChecks.checkNotNullExpressionValue(clearButton, "btClearTextBox");

            clearButton.setVisibility(View.VISIBLE);

        } else  {
            // Deleting the last character also lands here, because the text length drops to 0.
            fragment.clearSearch();
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
