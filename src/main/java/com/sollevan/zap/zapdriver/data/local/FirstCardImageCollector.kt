/*
 * For each Preferences snapshot it receives, passes the value stored under IMAGE_KEY_FIRST_CARD
 * downstream, or null when that key is unset.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FirstCardImageCollector<T>(private val collector:FlowCollector<String?>):FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Preferences)[StoreData.IMAGE_KEY_FIRST_CARD])
    }
}
