/*
 * Describes a toast style: text, background and border colors plus a resource id.
 */
package com.sollevan.zap.zapdriver.utils.common.customtoas

import androidx.compose.ui.graphics.Color

interface SweetToastProperty {
    val textColor: Color
    val backgroundColor: Color
    val borderColor: Color
    val resourceId: Int
}
