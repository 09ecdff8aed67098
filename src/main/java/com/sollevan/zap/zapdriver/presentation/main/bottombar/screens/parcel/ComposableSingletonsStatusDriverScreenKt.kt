/*
 * Holds composable lambdas that show StatusDriverScreen, one as is and one forced to right-to-left
 * layout.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

internal object ComposableSingletonsStatusDriverScreenKt {
  val lambda1: @Composable () -> Unit = {
    StatusDriverScreen()
  }

  /**
   * Reuses lambda1 as the content, so the screen and everything inside it lay out right-to-left.
   */
  val lambda2: @Composable () -> Unit = {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl,
        content = lambda1)
  }
}
