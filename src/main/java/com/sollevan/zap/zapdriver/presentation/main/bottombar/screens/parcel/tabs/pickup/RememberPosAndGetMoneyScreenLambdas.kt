/*
 * Defines a pair of RowScope text lambdas that share the labelMedium style and differ only in
 * their hard-coded Persian text and colour.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.sollevan.zap.zapdriver.ui.theme.cool_grey
import com.sollevan.zap.zapdriver.ui.theme.white

/**
 * Drawn in cool_grey, which is the only thing besides the text that sets it apart from
 * rememberPosContinueLabel.
 */
internal val rememberPosBackLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "بازگشت",
        style = MaterialTheme.typography.labelMedium,
        color = cool_grey,
    )
}

/**
 * White labelMedium text. A change to the labelMedium typography alters this and
 * rememberPosBackLabel together.
 */
internal val rememberPosContinueLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "ادامه",
        style = MaterialTheme.typography.labelMedium,
        color = white,
    )
}
