/*
 * Navigates to the root-level cash-out route; the cash-out button row builds one of these, bound
 * to its own controller, as its click handler.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen

class YourWalletOpenCashOutScreen(private val navController: NavHostController) : () -> Unit {

    //    ------> open cashout screen
    override fun invoke() {
        navController.navigate(route = RootScreen.CashOutScreen.route)
    }
}
