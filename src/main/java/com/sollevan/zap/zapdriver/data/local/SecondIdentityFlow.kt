/*
 * Turns preference snapshots into a stream of the second identity image value, delegating
 * extraction to SecondIdentityFlowCollector.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecondIdentityFlow constructor(
    private val upstream : Flow<Preferences>
)  : Flow<String?>{
    /**
     * The wrapper is created per collect call.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(SecondIdentityFlowCollector(collector))
    }

}
