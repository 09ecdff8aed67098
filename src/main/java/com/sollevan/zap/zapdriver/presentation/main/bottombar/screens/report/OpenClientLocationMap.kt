/*
 * Builds a "latitude,longitude" string from the request's client location and hands it to openMap
 * when invoked.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import com.sollevan.zap.zapdriver.data.model.DispatchRequestSearchModel
import com.sollevan.zap.zapdriver.utils.common.openMap

internal class OpenClientLocationMap constructor(
    private val dispatchRequests: DispatchRequestSearchModel
) : () -> Unit {
    override fun invoke() = openMap(
        StringBuilder().append(dispatchRequests.courierRequest?.clientLocation?.latitude).append(',')
            .append(dispatchRequests.courierRequest?.clientLocation?.longitude).toString()
    )
}
