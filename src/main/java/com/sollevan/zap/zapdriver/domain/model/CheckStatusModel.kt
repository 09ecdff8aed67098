/*
 * Mutable holder pairing a status label with an icon id and a color defaulting to grey2.
 */
package com.sollevan.zap.zapdriver.domain.model

import androidx.compose.ui.graphics.Color
import com.sollevan.zap.zapdriver.ui.theme.grey2

data class CheckStatusModel(
    var text: String,
    var icon: Int,
    var changeColor: Boolean,
    var color: Color = grey2
)
