/*
 * Flow collector that stores each non-null value in fleetIDStored; a null emission leaves the
 * previous ID in place.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import kotlinx.coroutines.flow.FlowCollector

internal object FleetIdCollector : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) {
            fleetIDStored.value = value
        }
    }
}
