package settings

/** The user's mode as the purchase check stored it (is_premium_user_key): 0 free, 1 premium. */
enum class UserMode {
    Free, Premium
}
