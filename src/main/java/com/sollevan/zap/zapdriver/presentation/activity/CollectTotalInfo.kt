/*
 * Parses stored total-info JSON through TotalInfoCollector, then copies its pickupDispatchRequests
 * into Constants.totalInfoStatic once collect returns.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.utils.constants.Constants

internal suspend fun collectTotalInfo() {
    dataStore.getDataTotalInfo(ZapApp.context).collect(TotalInfoCollector)

    Constants.totalInfoStatic.pickupDispatchRequests =
        convertGsonToTotalData.value.pickupDispatchRequests
}
