/*
 * Adds one grid item per entry of state.displayNameOfDay, in list order. Each item is a box of
 * DateRangePickerTokens.dayParentSize holding the name in bold labelMedium text on the onSurface
 * color.
 */
package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

object DayNamesGridContent: (LazyGridScope) -> Unit {
    override fun invoke(lazyGridScope: LazyGridScope) {
        // Items are unkeyed and added in sequence, so the order of displayNameOfDay alone decides
        // the cell order.
        state.displayNameOfDay.forEach { dayName ->
            lazyGridScope.item {
                Box(
                    modifier = Modifier.size(DateRangePickerTokens.dayParentSize)
                ) {
                    // fillMaxSize followed by wrapContentSize centers the text in the whole box
                    // instead of leaving it at the top-start corner.
                    Text(
                        text = dayName,
                        modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = MaterialTheme.colorScheme.onSurface
                        )
                    )
                }
            }
        }
    }
}
