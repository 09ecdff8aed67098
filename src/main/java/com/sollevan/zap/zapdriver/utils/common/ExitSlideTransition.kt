/*
 * Defines a navigation exit transition that slides the outgoing screen left by a third of its
 * width over 300 ms, with no delay and a LinearOutSlowIn easing.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

private class ExitSlideTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * The lambda receives the full width, so a 1080 px wide screen ends at x = -360 rather than
     * fully off screen.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = slideOutHorizontally(
        tween(300, 0, LinearOutSlowInEasing)
    ) { -it / 3 }
}
