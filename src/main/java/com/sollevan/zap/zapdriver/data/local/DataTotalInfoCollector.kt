/*
 * Emits downstream the value under StoreData.TOTAL_INFO_KEY for every Preferences snapshot
 * received, or emits null if that key is absent.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DataTotalInfoCollector (private val collector: FlowCollector<String?>
): FlowCollector<Preferences>
{
    override suspend fun emit(value: Preferences) {
        collector.emit(value[StoreData.TOTAL_INFO_KEY])
    }
}
