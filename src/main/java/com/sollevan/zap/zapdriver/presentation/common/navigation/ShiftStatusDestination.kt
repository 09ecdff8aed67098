/*
 * Builds the shift status destination. The constructor receives five view models and the
 * NavHostController from the caller, and invoke hands all of them to ShiftStatusScreen together
 * with an action that opens the new shift and polygon route. Because the instances come from
 * outside, another destination built with the same objects, such as BroadcastDestination, works on
 * the same state.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.BroadCastViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status.SelectionShiftViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shiftSelectionListScreen.ShiftStatusScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.ShiftPolygonViewModelNew
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.main.main.MainViewModel

/**
 * Compared with BroadcastDestination, this class also needs a DispatchViewModel, which it forwards
 * to ShiftStatusScreen.
 */
internal class ShiftStatusDestination (
    private val broadcastViewModel: BroadCastViewModel,
    private val mainViewModel: MainViewModel,
    private val selectionShiftViewModel: SelectionShiftViewModel,
    private val shiftPolygonViewModelnew: ShiftPolygonViewModelNew,
    private val dispatchViewModel: DispatchViewModel,
    private val navController: NavHostController
){
    /**
     * Runs during composition, so it may be called many times. It creates no state of its own and
     * only forwards constructor fields, so every call produces an equivalent screen.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Note the parameter mapping: shiftPolygonViewModel gets ShiftPolygonViewModelNew.
        // onNavigateToShiftToPolygonScreen is rebuilt on every recomposition, but it only
        // wraps navController, so every instance navigates to the same route.
        ShiftStatusScreen(
            broadCastViewModel = broadcastViewModel,
            mainViewModel = mainViewModel,
            selectionShiftViewModel = selectionShiftViewModel,
            shiftPolygonViewModel = shiftPolygonViewModelnew,
            dispatchViewModel = dispatchViewModel,
            onNavigateToShiftToPolygonScreen = OpenShiftAndPolygonNewAction(navController),
            navController = navController
        )
    }
}
