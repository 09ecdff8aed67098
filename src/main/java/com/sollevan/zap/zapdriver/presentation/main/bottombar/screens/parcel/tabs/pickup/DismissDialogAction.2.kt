package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.runtime.MutableState

/**
 * Only hides the dialog. Nothing is submitted and parcelReferenceCodes keeps its contents.
 */
fun DismissDialogAction(showDialogIsUnsettled: MutableState<Boolean>): () -> Unit {
    return { showDialogIsUnsettled.value = false }
}
