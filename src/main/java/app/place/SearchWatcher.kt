package app.place

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * The place list's search box: typed text shows the search results for it (the view model's
 * searchQuery); an emptied box goes back to the list.
 */
class SearchWatcher(private val fragment: PlaceListFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!s.isNullOrEmpty()) {
            val binding = fragment.binding!!
            binding.rvPlaces.visibility = View.INVISIBLE
            binding.rvPlacesEdit.visibility = View.INVISIBLE
            binding.rvSearchResult.visibility = View.VISIBLE
            fragment.placeViewModel.searchQuery.value = s.toString()
            binding.btClearTextBox.visibility = View.VISIBLE
        } else {
            fragment.clearSearch()
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
