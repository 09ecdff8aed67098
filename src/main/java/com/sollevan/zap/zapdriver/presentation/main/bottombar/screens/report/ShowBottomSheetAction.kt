/*
 * Callable object that opens the bottom sheet by setting the shared isBottomSheetVisible flag.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import com.sollevan.zap.zapdriver.presentation.activity.isBottomSheetVisible

object ShowBottomSheetAction : () -> Unit {
    override fun invoke() {
        isBottomSheetVisible.value = true
    }
}
