/*
 * Fills the reason list from the view model's failure-reason list, keeping only the reasons that
 * belong to the problem in the shared selectedProblemIndex. Each kept reason is drawn with a
 * ReasonItem followed by a 12dp spacer.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel

internal class ReasonsLazyColumnContent(
    private val dispatchViewModel: DispatchViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {
        // All the matching reasons go into a single lazy item, not one item per reason, so the
        // whole filtered list is composed together.
        listScope.item {
            // Problem 0 shows the reasons under parent 20, problem 1 those under parent 10
            dispatchViewModel.operationFailureReasonList.value.filter {
                when (selectedProblemIndex.value) {
                    0 -> {
                        it.parentId == 20
                    }

                    1 -> {
                        it.parentId == 10

                    }

                    else -> {
                        // Any other index, including -1 after a reset, matches no reason and
                        // leaves the item empty.
                        false

                    }
                }
            }.forEach {
                ReasonItem(item = it)
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}
