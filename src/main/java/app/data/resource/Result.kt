package app.data.resource

/**
 * The answer of one ApiClient call as its LiveData hands it on: the body, or the reason it failed.
 */
sealed class Result<T>

class Success<T>(@JvmField val data: T) : Result<T>()

class Failure<T>(@JvmField val message: String) : Result<T>()
