package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.CodeDialogScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.microsoft.clarity.g4.f0
import com.microsoft.clarity.g4.j

internal class CodeDialogDestination(
    private val navController: f0,
    private val dispatchViewModel: DispatchViewModel
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: j) {
        // type is the only route argument read. If a() returns null or getString returns null, the
        // !! throws NullPointerException.
        val type = backStackEntry.a()?.getString("type")!!
        CodeDialogScreen(
            navController = navController,
            viewModel = dispatchViewModel,
            type = type
        )
    }
}
