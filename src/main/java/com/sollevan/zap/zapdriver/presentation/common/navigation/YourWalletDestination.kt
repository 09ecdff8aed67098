/*
 * Adapts the wallet screen to a navigation destination. It is constructed with the controller and
 * the wallet, cash-out and profile view models, and on each call it passes those same instances to
 * YourWalletScreen in that order.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.ProfileViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.CashOutViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.WalletViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.YourWalletScreen

internal class YourWalletDestination(
    private val navController: NavHostController,
    private val walletViewModel: WalletViewModel,
    private val cashOutViewModel: CashOutViewModel,
    private val profileViewModel: ProfileViewModel,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // The back stack entry and animation scope are ignored, so this destination reads no route
        // arguments.
        YourWalletScreen(navController, walletViewModel, cashOutViewModel, profileViewModel)
    }
}
