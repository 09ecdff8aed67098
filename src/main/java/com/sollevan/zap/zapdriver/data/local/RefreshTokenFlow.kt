/*
 * Turns preference snapshots into a stream of the stored refresh token, delegating extraction to
 * RefreshTokenFlowCollector.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshTokenFlow constructor(
    private val upstream : Flow<Preferences>
)  : Flow<String?>{
    /**
     * Suspends until the upstream completes or collection is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(RefreshTokenFlowCollector(collector))
    }

}
