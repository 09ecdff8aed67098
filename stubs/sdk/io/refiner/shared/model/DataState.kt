// Stand-in for a class of the unserved Refiner SDK, offline: the state RefinerModel emits for each
// request (result, or the text of what went wrong).
package io.refiner.shared.model

data class DataState<T>(
    val data: T? = null,
    val exception: String? = null,
    val empty: Boolean = false,
    val loading: Boolean = false,
)
