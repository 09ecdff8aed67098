package com.sollevan.zap.zapdriver.utils

/**
 * Result of a use case call as its flow emits it: Loading first, then one of the others. data and
 * message sit on the base class, so a reader gets them from any subtype (null where unset).
 */
sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Loading<T>(data: T? = null) : Resource<T>(data)
    class Success<T>(data: T) : Resource<T>(data)
    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)
    class SocketException<T>(message: String, data: T? = null) : Resource<T>(data, message)
    class Internet<T> : Resource<T>()
    class NoContent<T> : Resource<T>()
}
