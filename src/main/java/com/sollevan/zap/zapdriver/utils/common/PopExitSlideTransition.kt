/*
 * Defines a navigation pop-exit transition that slides the outgoing screen right by its full width
 * over 300 ms, with no delay and a LinearOutSlowIn easing.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

private class PopExitSlideTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * Returning the full width moves the content entirely past the right edge, for example to x =
     * 1080 on a 1080 px wide screen.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = slideOutHorizontally(
        tween(300, 0, LinearOutSlowInEasing)
    ) { it }
}
