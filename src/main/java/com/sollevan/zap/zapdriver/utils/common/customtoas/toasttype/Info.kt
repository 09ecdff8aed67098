/*
 * Gives one toast kind its blue look through SweetToastProperty getters: a blue0 fill, blue1 for
 * both border and text, and a blue icon drawable.
 */
package com.sollevan.zap.zapdriver.utils.common.customtoas.toasttype

import androidx.compose.ui.graphics.Color
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.blue0
import com.sollevan.zap.zapdriver.ui.theme.blue1
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastProperty

class Info : SweetToastProperty {
    override val backgroundColor: Color
        get() = blue0
    override val borderColor: Color
        get() = blue1
    override val textColor: Color
        get() = blue1

    /**
     * Icon drawable id, taken from the generated R class.
     */
    override val resourceId: Int
        get() = R.drawable.danger_icon_blue
}
