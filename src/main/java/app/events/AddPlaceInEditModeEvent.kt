package app.events

/** EventBus event (no data). */
class AddPlaceInEditModeEvent
