/*
 * For each Preferences snapshot it receives, passes the value stored under FLEET_ID downstream, or
 * null when that key is unset.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FleetIdCollector<T>(private val collector:FlowCollector<String?>):FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Preferences)[StoreData.FLEET_ID])
    }
}
