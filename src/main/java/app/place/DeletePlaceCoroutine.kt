package app.place

/**
 * Deletes the place with the given id.
 */
suspend fun PlaceViewModel.deletePlaceCoroutine(placeId: String) {
    placeRepo.deletePlace(placeId)
}
