package app.model

/** Whether the main screen shows ads: Show for free users, Hidden once premium. */
enum class AdsState {
    Show, Hidden
}
