package event

/** EventBus event (no data). */
class PressureUnitChangedEvent
