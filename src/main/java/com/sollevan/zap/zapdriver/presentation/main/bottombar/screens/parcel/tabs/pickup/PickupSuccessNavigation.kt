/*
 * Sets the success field of pickupResultStatus's current value to 0 in place, without replacing
 * that value, then navigates to the bottom bar's GoodsScreen route.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel

internal fun PickupSuccessNavigation(
    navController: NavHostController,
    dispatchViewModel: DispatchViewModel,
) {
    dispatchViewModel.pickupResultStatus.value.success = 0
    navController.navigate(BottomBarScreen.GoodsScreen.route)
}
