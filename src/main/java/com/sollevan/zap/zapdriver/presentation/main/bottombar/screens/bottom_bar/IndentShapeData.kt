/*
 * Builds ShapeCornerRadius values from raw pixel floats, or from Dp values turned into pixels with
 * the composition's LocalDensity, which is why the Dp overloads are composable.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.bottom_bar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Expects pixels, so it needs no density and works outside composition.
 */
fun shapeCornerRadius(cornerRadius: Float) =
    ShapeCornerRadius(cornerRadius, cornerRadius, cornerRadius, cornerRadius)

@Composable
fun shapeCornerRadius(
    topLeft: Dp,
    topRight: Dp,
    bottomRight: Dp,
    bottomLeft: Dp
) = ShapeCornerRadius(topLeft.toPxf(), topRight.toPxf(), bottomRight.toPxf(), bottomLeft.toPxf())

@Composable
fun shapeCornerRadius(cornerRadius: Dp) =
    ShapeCornerRadius(
        cornerRadius.toPxf(), cornerRadius.toPxf(),
        cornerRadius.toPxf(), cornerRadius.toPxf()
    )

@Stable
@Composable
fun Dp.toPxf(): Float = toPxf(LocalDensity.current)

/**
 * toPx multiplies by the density, so 8.dp at density 2.5 gives 20f.
 */
@Stable
fun Dp.toPxf(density: Density): Float = with(density) { toPx() }
