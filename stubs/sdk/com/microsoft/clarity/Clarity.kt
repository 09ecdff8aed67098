// Stand-in for the unserved Microsoft Clarity SDK (session recording), offline: nothing is
// recorded or sent.
package com.microsoft.clarity

import android.content.Context

object Clarity {
    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig) {
    }
}
