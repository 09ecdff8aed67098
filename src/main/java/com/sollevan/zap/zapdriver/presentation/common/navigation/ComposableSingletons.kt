package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.sollevan.zap.zapdriver.utils.common.date.BottomSheet
import com.sollevan.zap.zapdriver.utils.common.date.DateScreen

/**
 * Holds the destination content lambdas as single shared values; neither lambda reads the back
 * stack entry it receives.
 */
object ComposableSingletons
{

    // Destination content that shows the date screen
    internal val lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
{
    DateScreen()

}

    // Destination content that shows the date bottom sheet
    internal val lambda2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
{
    BottomSheet()

}
}
