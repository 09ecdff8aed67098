/*
 * Turns each upstream preferences snapshot into its third identity image value.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ThirdIdentityFlowCollector<T>(
    private val collector: FlowCollector<String?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast fails for values that are not Preferences, and an unset key emits null.
        collector.emit((value as Preferences)[StoreData.IMAGE_KEY_THIRD_IDENTITY])
    }
}
