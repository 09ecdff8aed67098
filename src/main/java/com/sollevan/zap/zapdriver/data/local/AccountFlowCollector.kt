/*
 * Emits, per preferences snapshot received, the value at StoreData.IMAGE_KEY_ACCOUNT to the
 * wrapped collector, or null if that key is absent.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

internal class AccountFlowCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[StoreData.IMAGE_KEY_ACCOUNT])
    }
}
