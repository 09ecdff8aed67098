package io.refiner.shared

import com.microsoft.clarity.hf.b

internal object LibKoinContext {
    /**
     * Assigned by initShared; reading it earlier throws.
     */
    lateinit var koinApp: b
}
