package app.place

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.savePlaceOrderCoroutine(
    viewModel: PlaceViewModel,
    placeIds: ArrayList<String>,
) {
    // The stored order is the order of the ids in the list passed in.
    viewModel.placeRepo.savePlaceOrder(placeIds)
    // Runs on the main thread once the new order is stored
    launch(Dispatchers.Main) { onPlaceOrderSaved() }
}
