/*
 * Offers two forms of weather and forecast on the same paths. The LiveData forms add the app query
 * and wrap the outcome in Result. The suspend forms return the parsed body directly and throw on a
 * failed call instead of wrapping it.
 */
package app.api

import androidx.lifecycle.LiveData
import app.data.resource.Result
import com.ralretra.weathersunnypro.vo.AirPollution
import com.ralretra.weathersunnypro.vo.ChartWeather
import com.ralretra.weathersunnypro.vo.CurrentWeather
import com.ralretra.weathersunnypro.vo.ForecastWeather
import com.ralretra.weathersunnypro.vo.Message
import com.ralretra.weathersunnypro.vo.OneCallDataWeather
import com.ralretra.weathersunnypro.vo.uimodel.Config
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The weather backend, relative to the base URL from JNIManager.key1FromJNI(). The LiveData calls
 * feed the screens through ApiCallAdapterFactory; the suspend ones serve the widget and the
 * remote config and message. `app` is the package name.
 */
interface ApiClient {
    /**
     * The only LiveData call sent without the app parameter.
     */
    @GET("air")
    fun getAirPollution(@Query("lat") lat: Double, @Query("lon") lon: Double): LiveData<Result<AirPollution>>

    @GET("chart")
    fun getChartWeather(@Query("lat") lat: Double, @Query("lon") lon: Double, @Query("app") app: String): LiveData<Result<ChartWeather>>

    @GET("weather")
    fun getCurrentWeather(@Query("lat") lat: Double, @Query("lon") lon: Double, @Query("lang") lang: String, @Query("app") app: String): LiveData<Result<CurrentWeather>>

    @GET("forecast")
    fun getForecastWeather(@Query("lat") lat: Double, @Query("lon") lon: Double, @Query("app") app: String): LiveData<Result<ForecastWeather>>

    @GET("onecall")
    fun getOneCallWeather(@Query("lat") lat: Double, @Query("lon") lon: Double, @Query("app") app: String): LiveData<Result<OneCallDataWeather>>

    /**
     * Same path as the LiveData getCurrentWeather but without app; the two overloads differ in
     * parameters and return type.
     */
    @GET("weather")
    suspend fun getCurrentWeather(@Query("lat") lat: Double, @Query("lon") lon: Double, @Query("lang") lang: String): CurrentWeather

    @GET("forecast")
    suspend fun getForecastWeather(@Query("lat") lat: Double, @Query("lon") lon: Double): ForecastWeather

    /**
     * Returns the Config whose timeShowInterstitialAds sets AdManager's gap between interstitials.
     */
    @GET("config")
    suspend fun getConfig(@Query("app") app: String): Config

    @GET("message")
    suspend fun getMessage(@Query("app") app: String): Message
}
