/*
 * Sets navigation options: pop back to the graph's start destination and reuse a top instance
 * instead of stacking a duplicate.
 */
package com.sollevan.zap.zapdriver.presentation.login.resetpassword

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

class ButtonNewPasswordNavigation(
    private val navController: NavController
) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(navController.graph.startDestinationId)
        navOptionsBuilder.launchSingleTop = true
    }
}
