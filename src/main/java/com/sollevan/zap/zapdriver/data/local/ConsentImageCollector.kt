/*
 * Emits downstream the value under StoreData.IMAGE_KEY_CONSENTIMAGE for each Preferences snapshot,
 * or emits null when that entry is missing.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ConsentImageCollector (
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[StoreData.IMAGE_KEY_CONSENTIMAGE])
    }
}
