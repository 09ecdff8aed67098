package io.refiner.shared

import com.microsoft.clarity.if_.a

interface LibKoinComponent : a {
    /**
     * Reads LibKoinContext.koinApp, so a call before initShared throws.
     */
    override fun getKoin(): com.microsoft.clarity.hf.a = LibKoinContext.koinApp.a_4
}
