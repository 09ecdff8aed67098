package com.sollevan.zap.zapdriver.utils.dialogs

import androidx.compose.runtime.Composable

/**
 * Single shared instance, so every caller reuses the same empty composable.
 */
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsCustomDialogs {
    // Content that draws nothing
    val lambda1: @Composable () -> Unit = @Composable { }
}
