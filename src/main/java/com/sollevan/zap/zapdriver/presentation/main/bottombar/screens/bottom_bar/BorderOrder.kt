package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.bottom_bar

/**
 * Declares three positions, Start, Center and End, as plain enum constants with no properties or
 * behaviour.
 */
enum class BorderOrder {
    Start,
    Center,
    End
}
