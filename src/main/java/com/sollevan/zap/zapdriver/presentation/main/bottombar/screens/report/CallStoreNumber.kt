/*
 * Wraps one dispatch request as a no-argument action that dials its store-responsible mobile
 * number through callNumber.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import com.sollevan.zap.zapdriver.data.model.DispatchRequestSearchModel
import com.sollevan.zap.zapdriver.utils.common.callNumber

internal class CallStoreNumber constructor(
    private val dispatchRequests: DispatchRequestSearchModel
) : () -> Unit {
    /**
     * Both courierRequest and storeResponsibleMobile must be non-null, or the !! throws before
     * callNumber runs.
     */
    override fun invoke() = callNumber(dispatchRequests.courierRequest?.storeResponsibleMobile!!)
}
