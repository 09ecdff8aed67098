/*
 * Exposes a preferences stream as a String? stream, running the upstream through a new
 * ImageCollector that wraps the caller's collector.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ImageFlow constructor(
    private val upstream : Flow<Preferences>
)  : Flow<String?>{
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(ImageCollector(collector))
    }

}
