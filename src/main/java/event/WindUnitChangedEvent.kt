package event

/** EventBus event (no data). */
class WindUnitChangedEvent
