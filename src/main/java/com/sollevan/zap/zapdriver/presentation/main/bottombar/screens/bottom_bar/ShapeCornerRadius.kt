/*
 * Holds one pixel radius per corner, clockwise from the top left.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.bottom_bar

data class ShapeCornerRadius(
    val topLeft: Float,
    val topRight: Float,
    val bottomRight: Float,
    val bottomLeft: Float
)
