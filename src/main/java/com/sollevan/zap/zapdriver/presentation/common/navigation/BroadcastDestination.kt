package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.BroadCastViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.BroadCastScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status.SelectionShiftViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.ShiftPolygonViewModelNew
import com.sollevan.zap.zapdriver.presentation.main.main.MainViewModel

/**
 * Broadcast destination. Unlike ShiftStatusDestination, it takes no DispatchViewModel. The other view
 * models come from the caller and are shared with any destination given the same instances.
 */
internal class BroadcastDestination (
    private val broadcastViewModel: BroadCastViewModel,
    private val mainViewModel: MainViewModel,
    private val selectionShiftViewModel: SelectionShiftViewModel,
    private val shiftPolygonViewModelnew: ShiftPolygonViewModelNew,
    private val navController: NavHostController
){
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // onNavigateToShiftToPolygonScreen is recreated on every recomposition. It holds only navController, so
        // each instance navigates to ShiftAndPolygonScreenNew.
        BroadCastScreen(
            broadCastViewModel = broadcastViewModel,
            mainViewModel = mainViewModel,
            selectionShiftViewModel = selectionShiftViewModel,
            shiftPolygonViewModel = shiftPolygonViewModelnew,
            onNavigateToShiftToPolygonScreen = OpenShiftAndPolygonNewAction(navController),
            navController = navController
        )
    }
}
