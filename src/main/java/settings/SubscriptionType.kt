package settings

/** The user's plan, from "is_premium_user_key" (stored by the splash screen's purchase check). */
enum class SubscriptionType {
    Free,
    Premium
}
