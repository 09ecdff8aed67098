/*
 * Gives one toast kind its red look: background, border and text colours plus an icon drawable id,
 * each returned by a SweetToastProperty getter.
 */
package com.sollevan.zap.zapdriver.utils.common.customtoas.toasttype

import androidx.compose.ui.graphics.Color
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.red0
import com.sollevan.zap.zapdriver.ui.theme.red1
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastProperty

class Error : SweetToastProperty {
    override val backgroundColor: Color
        get() = red0
    /**
     * Border and text share red1, and only the fill uses red0.
     */
    override val borderColor: Color
        get() = red1
    override val textColor: Color
        get() = red1

    override val resourceId: Int
        get() = R.drawable.danger_icon_red
}
