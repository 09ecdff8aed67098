/*
 * Adapts a Preferences flow into a Flow<String?>. Every collect runs the upstream through a new
 * DataTotalInfoCollector, emitting one value or null per snapshot.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataTotalInfoFlow (private val flow: Flow<Preferences>
) : Flow<String?>
{
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(DataTotalInfoCollector(collector))
    }
}
