/*
 * Forwards the StoreData.IMAGE_KEY_LIECENCE_VEHICLE value of each preferences snapshot to the
 * downstream collector.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LiecenceVehicleImageFlowCollector constructor(
    private val collector : FlowCollector<String?>
):FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A snapshot without this key reads as null, and that null is emitted rather than skipped.
        collector.emit(value[StoreData.IMAGE_KEY_LIECENCE_VEHICLE])
    }

}
