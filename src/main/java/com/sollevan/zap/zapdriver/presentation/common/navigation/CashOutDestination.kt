/*
 * Adapts the cash-out screen to a navigation destination. It holds the controller and three view
 * models given at construction, and it passes those same instances to the screen on every
 * composition.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.ProfileViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.CashOutScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.CashOutViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.IbanViewModel

internal class CashOutDestination(
    private val navController: NavHostController,
    private val cashOutViewModel: CashOutViewModel,
    private val profileViewModel: ProfileViewModel,
    private val ibanViewModel: IbanViewModel,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // The animation scope and back stack entry are unused, so this destination reads nothing
        // from its entry's arguments.
        CashOutScreen(navController, cashOutViewModel, profileViewModel, ibanViewModel)
    }
}
