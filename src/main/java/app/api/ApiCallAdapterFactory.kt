/*
 * Unwraps the declared return type twice, LiveData and then Result, and gives Retrofit the inner T
 * as the type to convert the body into. Other return types are left to other factories.
 */
package app.api

import androidx.lifecycle.LiveData
import app.data.resource.Failure
import app.data.resource.Result
import app.data.resource.Success
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Turns an ApiClient call declared as LiveData<Result<T>> into a LiveData that sends the request
 * once it is first observed and then holds Success(body) or Failure(message). `kind` is the id the
 * generated code passed; there is one kind.
 */
class ApiCallAdapterFactory(val kind: Int) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit this factory does not handle the method.
        if (getRawType(returnType) != LiveData::class.java) return null
        val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
        // A LiveData of anything else, or a raw Result, stops the service setup with
        // IllegalArgumentException.
        require(getRawType(resultType) == Result::class.java && resultType is ParameterizedType) { "LiveData must hold a Result<T>" }
        return ResultCallAdapter<Any>(getParameterUpperBound(0, resultType))
    }

    class ResultCallAdapter<T>(private val bodyType: Type) : CallAdapter<T, LiveData<Result<T>>> {
        override fun responseType() = bodyType

        override fun adapt(call: Call<T>): LiveData<Result<T>> = object : LiveData<Result<T>>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                // onActive runs each time the LiveData gains its first active observer, so the
                // flag keeps the call from being enqueued again when observers come back.
                if (!started.compareAndSet(false, true)) return
                call.enqueue(object : Callback<T> {
                    override fun onResponse(call: Call<T>, response: Response<T>) {
                        val body = response.body()
                        // A 2xx response with no body also ends as Failure. An empty error body
                        // falls back to the HTTP status message.
                        postValue(if (response.isSuccessful && body != null) Success(body) else Failure(response.errorBody()?.string()?.ifEmpty { null } ?: response.message()))
                    }

                    override fun onFailure(call: Call<T>, throwable: Throwable) {
                        postValue(Failure(throwable.message ?: throwable.toString()))
                    }
                })
            }
        }
    }
}
