/*
 * Turns preference snapshots into a stream of the stored licence vehicle image value, delegating
 * extraction to LiecenceVehicleImageFlowCollector.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LiecenceVehicleImageFlow constructor(
    private val upstream : Flow<Preferences>
)  : Flow<String?>{
    /**
     * A new wrapper per collect call keeps separate collections from sharing state.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(LiecenceVehicleImageFlowCollector(collector))
    }

}
