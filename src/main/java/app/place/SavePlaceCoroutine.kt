package app.place

/**
 * This deletes the place with the given id; nothing is saved.
 */
suspend fun PlaceViewModel.savePlaceCoroutine(placeId: String) {
    placeRepo.deletePlace(placeId)
}
