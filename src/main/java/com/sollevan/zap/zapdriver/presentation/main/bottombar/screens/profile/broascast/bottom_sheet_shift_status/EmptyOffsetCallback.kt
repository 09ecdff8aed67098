/*
 * Callback for offsets that ignores its argument and does nothing.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status

import androidx.compose.ui.geometry.Offset

internal object EmptyOffsetCallback : (Offset) -> Unit {
    override fun invoke(offset: Offset) {}
}
