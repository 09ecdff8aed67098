/*
 * Supplies the default color set for the Persian date range picker, built from the app theme and
 * Material color scheme and remembered across recompositions.
 */
package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.sollevan.zap.zapdriver.ui.theme.blue1
import com.sollevan.zap.zapdriver.ui.theme.white

object DateRangePickerDefaults {

    /** Represents the default [DateRangePickerColors]. */
    @Composable
    fun colors(
        selectedColor: Color = blue1,
        containerColor: Color = Color.Transparent,
        contentColor: Color = white,
        textColor: Color = MaterialTheme.colorScheme.onSurface,
        rangeColor: Color = selectedColor.copy(alpha = 0.12f),
        selectedContainerColor: Color = blue1,
        selectedContentColor: Color = MaterialTheme.colorScheme.onPrimary
    ): DateRangePickerColors {
        // Keyed on all seven colors, so a new instance is built only when one of them changes;
        // since the default rangeColor is selectedColor at 12% alpha, passing another
        // selectedColor changes both keys.
        return remember(
            selectedContainerColor,
            selectedContentColor,
            rangeColor,
            selectedColor,
            containerColor,
            contentColor,
            textColor
        ) {
            // selectedColor becomes the range content color, while the selected container keeps
            // its own default, so changing selectedColor alone leaves selected days unchanged.
            DefaultDateRangePickerColors(
                selectedContainerColor = selectedContainerColor,
                selectedContentColor = selectedContentColor,
                rangeContainerColor = rangeColor,
                rangeContentColor = selectedColor,
                containerColor = containerColor,
                contentColor = contentColor,
                defaultTextColor = textColor
            )
        }
    }

}
