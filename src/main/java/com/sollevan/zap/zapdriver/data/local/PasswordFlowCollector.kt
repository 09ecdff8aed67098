/*
 * Emits the StoreData.PASSWORD_KEY entry of each snapshot downstream, or null when that key is
 * missing.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PasswordFlowCollector constructor(
    private val collector : FlowCollector<String?>
):FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[StoreData.PASSWORD_KEY])
    }

}
