/*
 * Turns a stream of stored preferences into a stream of the access token, emitting null whenever
 * the key is absent.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AccessTokenFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
  override suspend fun collect(collector: FlowCollector<String?>) {
    // Each collect starts a new upstream collection, so every emitted preferences snapshot maps to
    // exactly one token value.
    upstream.collect(AccessTokenFlowCollector(collector))
  }
}
