package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the stored third identity image value.
class ThirdIdentityFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String?> {
    /**
     * Each collect starts a new collection of upstream, and snapshots without the key emit null.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(
            ThirdIdentityFlowCollector(
                collector,
            ),
        )
    }
}
