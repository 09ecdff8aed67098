/*
 * Gives one toast kind its green look through SweetToastProperty getters: a green0 fill, green2
 * for both border and text, and a green icon drawable.
 */
package com.sollevan.zap.zapdriver.utils.common.customtoas.toasttype

import androidx.compose.ui.graphics.Color
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.green0
import com.sollevan.zap.zapdriver.ui.theme.green2
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastProperty

class Success : SweetToastProperty {
    override val backgroundColor: Color
        get() = green0
    override val borderColor: Color
        get() = green2
    /**
     * Text reuses the border colour, as in the other toast kinds.
     */
    override val textColor: Color
        get() = green2
    override val resourceId: Int
        get() = R.drawable.danger_icon_green
}
