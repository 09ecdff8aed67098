/*
 * Visibility flags for three bottom sheets, all hidden by default; MainViewModel sets each one
 * from its matching event.
 */
package com.sollevan.zap.zapdriver.presentation.main.main

data class MainUiState(
    val isShowSelectionFilterBottomSheet: Boolean = false,
    val isShowSelectionShiftBottomSheet: Boolean = false,
    val isShowSelectionShiftBottomSheetDuplicate: Boolean = false
)
