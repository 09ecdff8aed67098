/*
 * A navigation enter transition that slides the new screen in horizontally over 300 ms, starting
 * one full width to the right.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object SlideInFromEnd : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = slideInHorizontally(
        animationSpec = tween(300, easing = LinearOutSlowInEasing),
        initialOffsetX = EnterSlideStart
    )
}
