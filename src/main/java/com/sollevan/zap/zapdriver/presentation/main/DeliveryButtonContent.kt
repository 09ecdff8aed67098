/*
 * Draws the main delivery button for one dispatch request. A long press through pressCallbacks
 * runs a DeliveryTapHandler holding the same request, type, view model and nav controller. Only
 * the title depends on the request type; the padding, colours, text style and alpha are fixed.
 */
package com.sollevan.zap.zapdriver.presentation.main

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.pressCallbacks
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.common.RequestType

class DeliveryButtonContent(
    private val dispatchRequests: DispatchRequestsItem,
    private val requestType: RequestType,
    private val dispatchViewModel: DispatchViewModel,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke() {
        // The headlineSmall text and the blue_2F52E0 background make this button larger and
        // differently coloured than the labelMedium deliver button.
        pressCallbacks(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            onLongClick = DeliveryTapHandler(requestType, dispatchRequests, dispatchViewModel, navController),
            title = if (requestType == RequestType.RETURN)
                stringResource(id = R.string.delivery_to_store) else stringResource(
                id = R.string.delivery
            ),
            backgroundColor = blue_2F52E0,
            textColor = white,
            textStyle = MaterialTheme.typography.headlineSmall,
            alpha = 0.8f
        )
    }
}
