/*
 * Passes the client location to openMap as one "latitude,longitude" string.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import com.sollevan.zap.zapdriver.data.model.ReportDetailsModel
import com.sollevan.zap.zapdriver.utils.common.openMap

internal fun openDispatchLocationOnMap(dispatchDetail: ReportDetailsModel) {

    // If clientLocation is null, both parts render as null, giving "null,null".
    openMap(
        "${dispatchDetail.clientLocation?.latitude}," +
                "${dispatchDetail.clientLocation?.longitude}"
    )
}
