/*
 * Fetches a message text for the app's package id. Any exception, including one from !! on a null
 * or non-Message response, yields an empty string.
 */
package app.repository

import app.api.ApiClient
import app.weather.db.PreferenceStore
import com.ralretra.weathersunnypro.vo.Message

class MessageRepository(val apiService: ApiClient,
                        val appSharedPreferences: PreferenceStore) {

    suspend operator fun invoke(): String {
        return try {
            val apiMessage = apiService.getMessage("com.ralretra.weathersunnypro")
            val message = apiMessage as? Message
            message!!.message
        } catch (e: Exception) {
            ""
        }
    }
}
