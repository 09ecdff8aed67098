// Stand-in for the unserved Varioqub SDK (Yandex remote config), offline: no config server is
// reached. Only the members the app calls.
package com.yandex.varioqub.config

import android.content.Context
import com.yandex.varioqub.appmetricaadapter.AppMetricaAdapter

object Varioqub {
    @JvmStatic
    fun init(settings: VarioqubSettings, adapter: AppMetricaAdapter, context: Context) {
    }

    /** Nothing was fetched, so there is nothing to activate. */
    @JvmStatic
    fun activateConfig() {
    }

    /** Offline: reports a network error at once, from the calling thread. */
    @JvmStatic
    fun fetchConfig(listener: OnFetchCompleteListener) {
        listener.onError("Varioqub stand-in is offline", FetchError.NETWORK_ERROR)
    }
}
