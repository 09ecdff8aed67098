/*
 * Feeds the stored status to StatusBroadcastCollector, which can only set the flag true.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import com.sollevan.zap.zapdriver.base.ZapApp

internal suspend fun collectStatusBroadcast() {
    dataStore.getStatus(ZapApp.context).collect(StatusBroadcastCollector)
}
