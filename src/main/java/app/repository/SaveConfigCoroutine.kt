/*
 * Downloads the config for the app's package, serialises it to JSON with Gson, and stores it under
 * "config_key" in the shared preferences.
 */
package app.repository

import com.google.gson.Gson
import com.ralretra.weathersunnypro.vo.uimodel.Config

class SaveConfigCoroutine(private val repository: MessageRepository) {

    suspend operator fun invoke() {
        try {
            val apiConfig = repository.apiService.getConfig("com.ralretra.weathersunnypro")
            val config = apiConfig as Config
            val configJson = Gson().toJson(config)
            val editor = repository.appSharedPreferences.prefs.edit()
            editor.putString("config_key", configJson)
            // apply() writes to disk in the background, and the in-memory preferences reflect the
            // change immediately.
            editor.apply()
        } catch (e: Exception) {
            // On failure the previously stored config is left unchanged
        }
    }
}
