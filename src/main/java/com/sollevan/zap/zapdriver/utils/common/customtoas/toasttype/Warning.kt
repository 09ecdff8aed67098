/*
 * Gives one toast kind its look through SweetToastProperty getters, and every value here equals
 * those in Error, so both kinds render the same.
 */
package com.sollevan.zap.zapdriver.utils.common.customtoas.toasttype

import androidx.compose.ui.graphics.Color
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.red0
import com.sollevan.zap.zapdriver.ui.theme.red1
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastProperty

class Warning : SweetToastProperty {
    override val backgroundColor: Color
        get() = red0
    override val borderColor: Color
        get() = red1
    override val textColor: Color
        get() = red1
    /**
     * Same red icon drawable that Error returns.
     */
    override val resourceId: Int
        get() =  R.drawable.danger_icon_red
}
