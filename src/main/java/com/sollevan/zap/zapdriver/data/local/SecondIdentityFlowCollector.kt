/*
 * Emits the StoreData.IMAGE_KEY_SECOND_IDENTITY entry of each snapshot downstream, or null when
 * that key is absent.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SecondIdentityFlowCollector constructor(
    private val collector : FlowCollector<String?>
):FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[StoreData.IMAGE_KEY_SECOND_IDENTITY])
    }

}
