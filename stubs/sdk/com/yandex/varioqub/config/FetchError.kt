// Stand-in for the unserved Varioqub SDK (Yandex remote config), offline: the one error the
// offline fetch reports.
package com.yandex.varioqub.config

enum class FetchError {
    NETWORK_ERROR
}
