/*
 * Exposes a Preferences flow as a Flow<String?>. Every collect re-collects the upstream through a
 * BackCardVehicleImageCollector, so each snapshot yields one value or null.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BackCardVehicleImageFlow (private val flow: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(BackCardVehicleImageCollector(collector))
    }
}
