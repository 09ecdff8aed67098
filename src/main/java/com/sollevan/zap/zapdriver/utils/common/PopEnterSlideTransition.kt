/*
 * Defines a navigation pop-enter transition that slides the incoming screen in from a third of its
 * width to the left, over 300 ms with no delay and a LinearOutSlowIn easing.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

private class PopEnterSlideTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * The start offset is -width/3, so on a 1080 px wide screen the content starts at x = -360 and
     * moves to 0.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = slideInHorizontally(
        tween(300, 0, LinearOutSlowInEasing)
    ) { -it / 3 }
}
