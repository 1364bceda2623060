package app.data.resource

/** How far a request has got. The screens switch on these ordinals. */
enum class Status { SUCCESS, ERROR, LOADING }

/** What a screen shows for one piece of weather data: its status, the data and any message. */
data class ResultState(@JvmField val status: Status, @JvmField val data: Any?, @JvmField val message: String?)
