/*
 * Exposes a Preferences flow as a Flow<String?>. Each collect wraps the caller's collector in a
 * BackVehicleImageCollector and suspends until the upstream completes.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BackVehicleImageFlow (private val flow: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(BackVehicleImageCollector(collector))
    }
}
