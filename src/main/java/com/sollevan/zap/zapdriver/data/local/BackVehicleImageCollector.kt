/*
 * Emits downstream the value under StoreData.IMAGE_KEY_BACK_CARD_VEHICLE for every Preferences
 * snapshot received, or emits null if that key is absent.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class BackVehicleImageCollector (
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[StoreData.IMAGE_KEY_BACK_CARD_VEHICLE])
    }
}
