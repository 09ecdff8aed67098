/*
 * Defines a closed set of parcel-screen tabs, each pairing a display title with a composable
 * lambda that draws that tab's content. Each subclass captures the same three dependencies in its
 * lambda, so the content composable runs only when screen is invoked, not when the tab is created.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.tab_item

import androidx.compose.runtime.Composable
import com.sollevan.zap.zapdriver.presentation.main.ClientInfoViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.Delivery
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.Return
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.PickUp
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import androidx.navigation.NavHostController

/**
 * Both properties are var, so a tab's label or content can be swapped after construction.
 */
sealed class TabItem(
    var title: String,
    var screen: @Composable () -> Unit,
) {
    class DeliveryTab(dispatchViewModel: DispatchViewModel, clientInfoViewModel: ClientInfoViewModel, navController: NavHostController) :
        TabItem(
            title = "تحویل",
            screen = { Delivery(dispatchViewModel,clientInfoViewModel,navController) }
        )

    class ReturnTab(dispatchViewModel: DispatchViewModel, clientInfoViewModel: ClientInfoViewModel, navController: NavHostController) :
        TabItem(
            title = "مرجوعی",
            screen = { Return(dispatchViewModel,clientInfoViewModel,navController) }
        )

    class PickUpTab(dispatchViewModel: DispatchViewModel, clientInfoViewModel: ClientInfoViewModel, navController: NavHostController) :
        TabItem(
            title = "جمع\u200cآوری",
            screen = { PickUp(dispatchViewModel,clientInfoViewModel, navController = navController) }
        )
}
