/*
 * Row click handler for one reason: it stores the reason's title as the selected text and its id
 * as unsuccessfulOperationReasonId.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.runtime.MutableState
import com.sollevan.zap.zapdriver.data.model.ReasonListModelItem
import kotlin.jvm.internal.Ref

internal class SelectReasonItemClick(
    private val selected: Ref.ObjectRef<MutableState<String>>,
    private val item: ReasonListModelItem,
) : () -> Unit {
    override fun invoke() {
        selected.element.value = item.title.toString()
        // A null id throws NullPointerException here.
        unsuccessfulOperationReasonId.value = item.id!!
    }
}
