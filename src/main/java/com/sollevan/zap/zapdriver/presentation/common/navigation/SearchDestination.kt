/*
 * Shows the search screen for one route: it reads the route's "name" argument and passes it to
 * SearchScreen along with the view models and navigation controller given at construction. Because
 * the view models come from outside rather than being created here, SearchScreen works on the same
 * instances as any other destination built from them.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.presentation.main.ClientInfoViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.CreateShipmentViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.ReportViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.SearchByVendorCodeViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.SearchScreen

/**
 * The invoke signature, with an AnimatedContentScope and a NavBackStackEntry, matches the content
 * lambda that Navigation Compose's composable() builder takes, so an instance can be passed as a
 * route's content.
 */
internal class SearchDestination (
    private val createShipmentViewModel: CreateShipmentViewModel,
    private val searchByVendorCodeViewModel: SearchByVendorCodeViewModel,
    private val reportViewModel: ReportViewModel,
    private val clientInfoViewModel: ClientInfoViewModel,
    private val navController: NavHostController
){
    /**
     * scope is never read; the back stack entry is used only for its arguments.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Requires a "name" route argument. Without it, !! throws NullPointerException during
        // composition. The value only becomes the button label.
        val name = navBackStackEntry.arguments?.getString("name")!!

        // All four view models come from the caller. Only buttonText depends on the route.
        SearchScreen(
            viewModel = createShipmentViewModel,
            viewModelVendorCode = searchByVendorCodeViewModel,
            reportViewModel = reportViewModel,
            clientInfoViewModel = clientInfoViewModel,
            navController = navController,
            buttonText = name
        )
    }
}
