package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shared composable lambdas of the calendar month grid.
 */
internal object ComposableSingletonsCalendarMonth {

  // Empty cell with the size of a day cell.
  private var lambda1Untracked: @Composable (LazyGridItemScope.() -> Unit) = {
    Box(modifier = Modifier.size(size = DateRangePickerTokens.dayParentSize))
  }

  /**
   * The getter returns the same stored lambda on every read, so each caller gets the same
   * reference and nothing is allocated per composition.
   */
  internal val lambda1: @Composable (LazyGridItemScope.() -> Unit)
    get() = lambda1Untracked
}
