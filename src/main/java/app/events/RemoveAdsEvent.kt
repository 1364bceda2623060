package app.events

/** Posted sticky once the user has bought premium; the screens drop their ads and upsells. */
class RemoveAdsEvent
