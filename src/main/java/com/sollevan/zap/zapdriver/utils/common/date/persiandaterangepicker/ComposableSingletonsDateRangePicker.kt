/*
 * Holds two composable lambdas that are built once, when the object is first used, and shared by
 * every caller: a close icon tinted grey2 and a centred header row showing the month name and
 * year. Each lambda sits in a private var and is read through an internal getter-only val.
 */
package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.ui.theme.grey0
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.utils.common.date.DateUtil

/**
 * Shared composable lambdas of the date range picker.
 */
internal object ComposableSingletonsDateRangePicker {

  // Close icon of the picker.
  private var lambda1Untracked: @Composable (() -> Unit) = {
    Icon(imageVector = Icons.Default.Close, tint = grey2, contentDescription = "Close calendar")
  }

  /**
   * Read-only view of the close icon lambda; only this object can reassign the private var behind
   * it.
   */
  internal val lambda1: @Composable (() -> Unit)
    get() = lambda1Untracked

  // Header row showing the current month name and year.
  private var lambda2Untracked: @Composable (ColumnScope.() -> Unit) = {
    Row(
      modifier = Modifier.height(50.dp),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Center
    ) {
      // The background is applied before the horizontal padding, so the grey0 fill also covers the
      // 20dp padding on each side. The label joins DateUtil.getDateStr for monthNameIndex, a space
      // and yearNumber, and reads both intValue properties each time the lambda runs.
      Text(
        modifier = Modifier.height(50.dp).background(grey0).padding(horizontal = 20.dp)
            .height(DateRangePickerTokens.monthNameHeight)
            .paddingFromBaseline(top = DateRangePickerTokens.monthNameBaselinePadding)
            .padding(horizontal = DateRangePickerTokens.monthNameHorizontalPadding),
        text = DateUtil.getDateStr(monthNameIndex.intValue) + " " + yearNumber.intValue,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelMedium.copy(
          color = MaterialTheme.colorScheme.onSurface
        )
      )
    }
  }


  /**
   * Read-only view of the header row lambda, so callers get the same lambda instance on every
   * read.
   */
  internal val lambda2: @Composable (ColumnScope.() -> Unit)
    get() = lambda2Untracked
}
