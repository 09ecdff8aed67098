/*
 * Maps each emitted preferences snapshot to the string stored under StoreData.IMAGE_KEY_ACCOUNT,
 * passing null downstream when it is unset.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AccountFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Collection is cold: nothing is read until a caller collects, and each collector gets its
        // own upstream subscription.
        upstream.collect(AccountFlowCollector(collector))
    }
}
