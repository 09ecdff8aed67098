/*
 * Relays the StoreData.IMAGE_KEY_BACK_CARD entry of each incoming preferences snapshot downstream,
 * sending null when no value is stored there.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

internal class BackCardImageFlowCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[StoreData.IMAGE_KEY_BACK_CARD])
    }
}
