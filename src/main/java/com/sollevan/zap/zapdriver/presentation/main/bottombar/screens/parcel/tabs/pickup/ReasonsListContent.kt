/*
 * Builds the LazyColumn content for the reason picker by adding exactly one lazy item, which
 * renders every reason through ReasonItemContent with the view model and the shared selected-title
 * state.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import kotlin.jvm.internal.Ref

internal class ReasonsListContent(
    private val dispatchViewModel: DispatchViewModel,
    private val selected: Ref.ObjectRef<MutableState<String>>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            ReasonItemContent(
                dispatchViewModel = dispatchViewModel,
                selected = selected
            ).invoke(lazyListScope = this)
        }
    }
}
