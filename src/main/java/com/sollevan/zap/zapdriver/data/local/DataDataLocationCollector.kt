/*
 * Emits downstream the value under StoreData.TOTAL_INFO_KEY for each Preferences snapshot, or
 * emits null when that key holds nothing.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DataDataLocationCollector (private val collector: FlowCollector<String?>
): FlowCollector<Preferences>
{
    override suspend fun emit(value: Preferences) {
        collector.emit(value[StoreData.TOTAL_INFO_KEY])
    }
}
