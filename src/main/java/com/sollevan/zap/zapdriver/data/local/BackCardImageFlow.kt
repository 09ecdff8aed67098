/*
 * Adapts a Preferences flow into a Flow<String?>. Each collect call collects the upstream through
 * a new BackCardImageFlowCollector that wraps the caller's collector.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BackCardImageFlow (private val flow: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(BackCardImageFlowCollector(collector))
    }
}
