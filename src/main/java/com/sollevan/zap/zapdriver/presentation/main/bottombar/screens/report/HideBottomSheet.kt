package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import com.sollevan.zap.zapdriver.presentation.activity.isBottomSheetVisible

object HideBottomSheet : () -> Unit {
    override fun invoke() {
        // Writes false into the shared isBottomSheetVisible holder to hide the sheet.
        isBottomSheetVisible.value =
            false
    }
}
