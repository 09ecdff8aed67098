/*
 * Supplies the enter animation for a route as a function object. It can be passed wherever the
 * navigation graph expects an enter-transition lambda.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object EnterSlideRight : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * The incoming content slides toward the right over 100 ms.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        scope.slideIntoContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Right,
            animationSpec = tween(durationMillis = 100)
        )
}
