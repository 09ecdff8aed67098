/*
 * Sets navigation options. It pops up to and including the given destination, or the graph's start
 * destination when that is null, saving the popped state. It then turns on single-top launching
 * and restoring of saved state.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

internal class NavigateOptions(
    private val navDestination: NavDestination?,
    private val navController: NavController,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        if (navDestination != null) {
            navOptionsBuilder.popUpTo(navDestination.id, PopUpToSaveStateInclusive)
        } else {
            navOptionsBuilder.popUpTo(
                navController.graph.findStartDestination().id,
                StartDestinationPopUpTo
            )
        }
        // Stops a second copy of the destination from stacking on top.
        navOptionsBuilder.launchSingleTop = true
        navOptionsBuilder.restoreState = true
    }
}
