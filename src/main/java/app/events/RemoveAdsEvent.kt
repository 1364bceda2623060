package app.events

/** Posted (sticky) once the ads are paid off; the screens with ads hide them. */
class RemoveAdsEvent
