package app.events

/** Posted when the interstitial is closed, or when none could be shown, so the waiting screen goes on. */
class InterstitialClosedEvent
