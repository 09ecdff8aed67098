/*
 * Emits downstream the value under StoreData.IMAGE_KEY_ANY_IMAGE for every Preferences snapshot,
 * or emits null if no value is stored.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DataAnyImageCollector (private val collector: FlowCollector<String?>
): FlowCollector<Preferences>
{
    override suspend fun emit(value: Preferences) {
        collector.emit(value[StoreData.IMAGE_KEY_ANY_IMAGE])
    }
}
