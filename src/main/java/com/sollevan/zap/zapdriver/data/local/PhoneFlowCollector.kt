/*
 * Emits the StoreData.PHONE_KEY entry of each snapshot downstream, emitting null when the key is
 * absent.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PhoneFlowCollector constructor(
    private val collector : FlowCollector<String?>
):FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[StoreData.PHONE_KEY])
    }

}
