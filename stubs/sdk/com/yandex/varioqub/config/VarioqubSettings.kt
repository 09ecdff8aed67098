// Stand-in for the unserved Varioqub SDK (Yandex remote config), offline: settings holder only.
package com.yandex.varioqub.config

class VarioqubSettings private constructor(val clientId: String) {
    class Builder(private val clientId: String) {
        fun build(): VarioqubSettings = VarioqubSettings(clientId)
    }
}
