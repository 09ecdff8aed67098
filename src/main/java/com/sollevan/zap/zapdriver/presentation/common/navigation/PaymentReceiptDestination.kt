/*
 * Adapts the payment receipt screen to a navigation destination that passes only the controller.
 * The back stack entry goes unread, so the receipt screen gets no data from its arguments here.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.PaymentReceiptScreen

internal class PaymentReceiptDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        PaymentReceiptScreen(navController)
    }
}
