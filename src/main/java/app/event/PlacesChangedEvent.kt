package app.event

/** Posted on EventBus when the stored places or the current location change; the pages reload. */
class PlacesChangedEvent
