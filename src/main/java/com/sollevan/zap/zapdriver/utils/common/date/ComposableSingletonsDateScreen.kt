/*
 * Holds two fixed composable lambdas for button content in a RowScope, stored as object properties
 * so each is built once and the same instance is reused on every recomposition.
 */
package com.sollevan.zap.zapdriver.utils.common.date

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.sollevan.zap.zapdriver.ui.theme.white

/**
 * Button content lambdas used by the date screen.
 */
internal object ComposableSingletonsDateScreenKt {
  val lambda1: @Composable RowScope.() -> Unit = { Text("Open") }

  /**
   * Styled label with white text at 20 sp, replacing Text's default colour and size.
   */
  val lambda2: @Composable RowScope.() -> Unit = {
      Text(
          text = "تایید",
          color = white,
          fontSize = 20.sp
      )
  }
}
