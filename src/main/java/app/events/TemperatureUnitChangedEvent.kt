package app.events

/** EventBus event (no data). */
class TemperatureUnitChangedEvent
