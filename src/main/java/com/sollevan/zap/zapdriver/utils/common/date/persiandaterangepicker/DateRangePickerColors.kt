package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * A set of colors used by the date range picker.
 */
@Stable
interface DateRangePickerColors {

  /**
   * Container color of the header.
   */
  val headerContainerColor: Color

  /**
   * Content color of the header.
   */
  val headerContentColor: Color

  /**
   * Container color of the dates in a selected range.
   */
  val rangeDateContainerColor: Color

  /**
   * Container color of a date cell.
   *
   * @param enabled Whether the date cell is enabled or not.
   * @return The color of the date cell's container.
   */
  @Composable
  fun dateContainerColor(enabled: Boolean): State<Color>

  /**
   * Text color of a date.
   *
   * @param enabled Whether the date cell is enabled or not.
   * @return The text color of the date cell.
   */
  @Composable
  fun dateTextColor(enabled: Boolean): State<Color>
}
