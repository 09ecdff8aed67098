/*
 * Clears the shared amount and cash inputs, hides the cash bottom sheet and returns to the wallet
 * screen when invoked as a no-argument callback.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.utils.bottomsheet.cash
import com.sollevan.zap.zapdriver.utils.bottomsheet.dataAmount

class ClearAndReturnToWallet(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        dataAmount.value = ""
        cash.value = ""
        showCashBottomSheet.value = false
        navController.popBackStack()
        // Entries above the graph's start destination are popped, and single-top avoids stacking a
        // second wallet screen.
        navController.navigate(RootScreen.YourWalletScreen.route) {
            popUpTo(navController.graph.startDestinationId) {

            }
            launchSingleTop = true
        }
    }
}
