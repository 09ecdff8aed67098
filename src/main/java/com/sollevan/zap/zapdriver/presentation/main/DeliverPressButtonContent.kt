/*
 * Draws the deliver button for one dispatch request as a callable composable object. It hands
 * pressCallbacks a fixed padded, semi-transparent style, plus a DeliverPressHandler built from the
 * same request, type and view model, so a long press runs that handler.
 */
package com.sollevan.zap.zapdriver.presentation.main

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.pressCallbacks
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.ui.theme.blue_001877
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.RequestType

class DeliverPressButtonContent(
    private val dispatchRequests: DispatchRequestsItem,
    private val requestType: RequestType,
    private val dispatchViewModel: DispatchViewModel,
) {
    @Composable
    operator fun invoke() {
        pressCallbacks(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            onLongClick = DeliverPressHandler(requestType, dispatchRequests, dispatchViewModel),
            title = StringUtils.retrieveTitle(RequestType.DELIVER, dispatchRequests.courierRequestTypeId!!),
            backgroundColor = blue_001877,
            textColor = white,
            textStyle = MaterialTheme.typography.labelMedium,
            alpha = 0.8f
        )
    }
}
