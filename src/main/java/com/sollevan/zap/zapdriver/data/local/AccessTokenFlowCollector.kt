/*
 * Forwards the value stored under the access token key from each preferences snapshot to the
 * downstream collector, or null if missing.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

internal class AccessTokenFlowCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[StoreData.ACCESS_TOKEN_KEY])
    }
}
