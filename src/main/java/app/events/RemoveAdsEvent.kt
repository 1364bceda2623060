package app.events

/** Posted (sticky) after a purchase, so the screens that show ads hide them. */
class RemoveAdsEvent
