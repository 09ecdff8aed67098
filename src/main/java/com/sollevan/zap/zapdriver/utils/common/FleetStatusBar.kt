/*
 * Lays out a full-width white bar: one row with the fleet status button at the start and the
 * drag-and-drop button at the end, then blank space below. It holds no state; it forwards both
 * view models and the source string to the status button, and the navigation controller to the
 * drag button.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.ChangeFleetStatusViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.ui.theme.white
import androidx.navigation.NavHostController

@Composable
fun FleetStatusBar(
    changeFleetStatusViewModel: ChangeFleetStatusViewModel,
    dispatchViewModel: DispatchViewModel,
    navController: NavHostController,
    source: String
) {

    // The 5dp spacing falls between the row and the spacer, so the gap below the row totals 20dp.
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color.White),

        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
            // The 18dp top padding sits inside the row, and SpaceBetween pins the two buttons to
            // opposite ends.
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(white).padding(top = 18.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
            ) {
                FleetStatusButton(
                    changeFleetStatusViewModel = changeFleetStatusViewModel,
                    totalInfoViewModel = dispatchViewModel,
                    source = source
                )

                DragAndDropableButton(navController = navController)
            }
            Spacer(modifier = Modifier.height(15.dp))

    }
}
