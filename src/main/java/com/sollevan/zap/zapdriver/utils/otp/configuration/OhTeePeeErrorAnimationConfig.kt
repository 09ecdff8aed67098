/*
 * Describes error animation options; the only variant, Shake, carries a repeat count, a horizontal
 * range and an animation spec.
 */
package com.sollevan.zap.zapdriver.utils.otp.configuration

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring

sealed class OhTeePeeErrorAnimationConfig {
    data class Shake(
        val repeat : Int = 10,
        val translationXRange : Float = 5f,
        val animationSpec: AnimationSpec<Float> = defaultShakeAnimationSpec
    ) : OhTeePeeErrorAnimationConfig()
}

/**
 * Default for Shake: a spring with high stiffness and high bounciness.
 */
private val defaultShakeAnimationSpec = spring<Float>(
    stiffness = 10000000F,
    dampingRatio = Spring.DampingRatioHighBouncy
)
