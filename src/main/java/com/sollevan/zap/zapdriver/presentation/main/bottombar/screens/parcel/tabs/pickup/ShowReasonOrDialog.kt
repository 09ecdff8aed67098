/*
 * Next-step action: when selectedProblemIndex is 2 it raises the dialog flag, and for any other
 * index, including -1, it opens the reason screen.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class ShowReasonOrDialog(private val showDialog: Ref.ObjectRef<MutableState<Boolean>>) :
    () -> Unit {
    override fun invoke() {
        if (selectedProblemIndex.value == 2)
            showDialog.element.value = true
        else
            selectReasonScreenIsShow.value = true
    }
}
