/*
 * Turns a Preferences flow into a Flow<String?>. Each collect re-collects the upstream through a
 * ConsentImageCollector, with one emission per snapshot.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConsentImageFlow (private val flow: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(ConsentImageCollector(collector))
    }
}
