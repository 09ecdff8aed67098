/*
 * Turns a Preferences flow into a String? flow by collecting upstream through
 * FirstIdentityCollector, so each snapshot produces one emitted value.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstIdentityFlow(private val flow:Flow<Preferences>):Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(FirstIdentityCollector(collector))
    }
}
