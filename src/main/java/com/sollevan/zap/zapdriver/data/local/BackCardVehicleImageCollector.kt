/*
 * Passes each Preferences snapshot on as the value stored under
 * StoreData.IMAGE_KEY_BACK_CARD_VEHICLE, or as null when that key is unset.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class BackCardVehicleImageCollector (
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[StoreData.IMAGE_KEY_BACK_CARD_VEHICLE])
    }
}
