/*
 * Turns preference snapshots into a stream of the stored phone value, delegating extraction to
 * PhoneFlowCollector.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhoneFlow constructor(
    private val upstream : Flow<Preferences>
)  : Flow<String?>{
    /**
     * Each call wraps the given collector afresh, so collectors share no state.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(PhoneFlowCollector(collector))
    }

}
