/*
 * Radio-button click handler with the same effect as SelectReasonItemClick: the reason's title
 * becomes the selected text and its id becomes the reason id.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.runtime.MutableState
import com.sollevan.zap.zapdriver.data.model.ReasonListModelItem
import kotlin.jvm.internal.Ref

internal class SelectReasonRadioClick(
    private val selected: Ref.ObjectRef<MutableState<String>>,
    private val item: ReasonListModelItem,
) : () -> Unit {
    override fun invoke() {
        selected.element.value = item.title.toString()
        unsuccessfulOperationReasonId.value = item.id!!
    }
}
