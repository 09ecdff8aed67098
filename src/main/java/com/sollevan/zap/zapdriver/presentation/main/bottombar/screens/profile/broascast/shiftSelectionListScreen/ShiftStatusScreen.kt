package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shiftSelectionListScreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.BroadCastScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.BroadCastViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status.SelectionShiftViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.ShiftPolygonViewModelNew
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shift.ShiftAndPolygonScreenNew
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.showShimmer
import com.sollevan.zap.zapdriver.presentation.main.main.MainViewModel

/**
 * The same shiftPolygonViewModel and mainViewModel instances go to whichever branch renders, so
 * both screens share that state.
 */
@Composable
fun ShiftStatusScreen(
    broadCastViewModel: BroadCastViewModel = hiltViewModel(),
    mainViewModel: MainViewModel = viewModel(),
    selectionShiftViewModel: SelectionShiftViewModel = hiltViewModel(),
    shiftPolygonViewModel: ShiftPolygonViewModelNew = hiltViewModel(),
    dispatchViewModel: DispatchViewModel = hiltViewModel(),
    onNavigateToShiftToPolygonScreen: () -> Unit,
    navController: NavHostController
) {
    // Without keys, remember keeps the reference from the first composition, so replacing the
    // property's holder later would not reach this screen.
    val myStatuslResponse = remember { dispatchViewModel.myStatusInBroadcast }
    // The Unit key runs the fetch once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        dispatchViewModel.myStatusInBroadcast()
    }
    // Loading is checked first, so a stale validation value during a reload still shows the
    // shimmer.
    if (myStatuslResponse.value.isLoading) {
       showShimmer(
           configuration = LocalConfiguration.current
       )
    } else if (myStatuslResponse.value.isValid) {
        BroadCastScreen(
            broadCastViewModel = broadCastViewModel,
            mainViewModel = mainViewModel,
            selectionShiftViewModel = selectionShiftViewModel,
            shiftPolygonViewModel = shiftPolygonViewModel,
            onNavigateToShiftToPolygonScreen = onNavigateToShiftToPolygonScreen,
            navController = navController
        )
    } else {
        // Reached whenever loading is done and validation is false.
        ShiftAndPolygonScreenNew(
            shiftPolygonViewModel = shiftPolygonViewModel,
            navController = navController,
            mainViewModel = mainViewModel
        )
    }
}
