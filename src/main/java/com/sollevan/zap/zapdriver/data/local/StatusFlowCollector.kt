/*
 * Emits the StoreData.IBAN_ACTIVE_KEY entry of each snapshot unchanged, or null when it is
 * missing.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class StatusFlowCollector constructor(
    private val collector : FlowCollector<String?>
):FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[StoreData.IBAN_ACTIVE_KEY])
    }

}
