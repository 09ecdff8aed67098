package com.sollevan.zap.zapdriver.utils.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

import com.sollevan.zap.zapdriver.ui.theme.grey2

/** لیبل دکمه دوم */
internal val ButtonTextTwo: @Composable RowScope.(String, TextUnit) -> Unit = { text, size ->
    Text(
        text = text,
        color = grey2,
        fontSize = size,
        textAlign = TextAlign.Center
    )
}
