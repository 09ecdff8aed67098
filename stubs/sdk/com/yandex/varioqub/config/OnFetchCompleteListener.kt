// Stand-in for the unserved Varioqub SDK (Yandex remote config), offline: the fetch callback.
package com.yandex.varioqub.config

interface OnFetchCompleteListener {
    fun onSuccess()

    fun onError(message: String, error: FetchError)
}
