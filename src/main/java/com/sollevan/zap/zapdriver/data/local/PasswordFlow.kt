/*
 * Turns preference snapshots into a stream of the stored password value, delegating extraction to
 * PasswordFlowCollector.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PasswordFlow constructor(
    private val upstream : Flow<Preferences>
)  : Flow<String?>{
    /**
     * The upstream is collected anew on every collect call, with a fresh wrapper.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(PasswordFlowCollector(collector))
    }

}
