/*
 * Draws the reason picker as radio rows, one for each entry in the dispatch view model's reason
 * list. The row and its radio button send clicks to handlers that write the chosen title into the
 * shared selected state and the chosen id into unsuccessfulOperationReasonId, so both click
 * targets behave the same.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.grey3
import kotlin.jvm.internal.Ref

internal class ReasonItemContent(
    private val dispatchViewModel: DispatchViewModel,
    private val selected: Ref.ObjectRef<MutableState<String>>,
) {
    @Composable
    operator fun invoke(lazyListScope: LazyItemScope) {
        // All rows are emitted inside the one lazy item that ReasonsListContent creates, so they
        // are composed together rather than as one lazy item per reason.
        dispatchViewModel.getReasonlistModel.value.forEachIndexed { _, item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = SelectReasonItemClick(selected, item)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Selection is matched by title text, not by id: any row whose title string equals
                // the stored one shows as selected, and a null title compares as the string
                // "null".
                RadioButton(
                    selected = selected.element.value == item.title.toString(),
                    onClick = SelectReasonRadioClick(selected, item),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = blue_2F52E0,
                        unselectedColor = grey3
                    )
                )
                Text(
                    text = item.title.toString(),
                    modifier = Modifier
                        .padding(start = 5.dp),
                    color = grey3,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
