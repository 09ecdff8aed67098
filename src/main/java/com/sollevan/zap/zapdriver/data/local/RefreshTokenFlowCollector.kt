/*
 * Emits the StoreData.REFRESH_TOKEN_KEY entry of each snapshot; a snapshot lacking it produces a
 * null emission.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class RefreshTokenFlowCollector constructor(
    private val collector : FlowCollector<String?>
):FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[StoreData.REFRESH_TOKEN_KEY])
    }

}
