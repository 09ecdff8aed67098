/*
 * Hides the cash bottom sheet, then navigates to the profile tab with YourWalletProfileNavOptions,
 * which pops back to the graph start and avoids stacking duplicate profile entries.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen

class YourWalletProfileClick(private val navController: NavHostController) : () -> Unit {

    //    ------> profile click
    override fun invoke() {
        showCashBottomSheet.value = false
        navController.navigate(BottomBarScreen.ProfileScreen.route, YourWalletProfileNavOptions(navController))
    }
}
