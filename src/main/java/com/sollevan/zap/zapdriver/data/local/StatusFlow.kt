/*
 * Turns preference snapshots into a String? stream through StatusFlowCollector, which reads
 * StoreData.IBAN_ACTIVE_KEY.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatusFlow constructor(
    private val upstream : Flow<Preferences>
)  : Flow<String?>{
    /**
     * Each collect call wraps its collector anew.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(StatusFlowCollector(collector))
    }

}
