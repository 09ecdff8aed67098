package com.sollevan.zap.zapdriver.utils.tooltip

/**
 * Where the tooltip bubble stands against its requester: TopCenter places it below the requester
 * (arrow on its top edge), BottomCenter above it (arrow on its bottom edge).
 */
enum class TooltipAlignment {
    TopCenter,
    BottomCenter,
}
