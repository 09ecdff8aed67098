/*
 * Draws one shift row: an 8 dp spacer, then a card chosen from the entry's flags, unless the entry
 * is marked last. The selected flag is checked first, then full capacity, then limited capacity,
 * and the default card is used otherwise. Each card gets the click handler that matches its case.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.presentation.main.main.MainViewModel

fun ShiftItemContent(mainViewModel: MainViewModel): @Composable LazyItemScope.(index: Int) -> Unit {
    return { index ->
        Spacer(modifier = Modifier.height(8.dp))
        val list = dataList[index]
        // An entry marked last draws only the spacer above it.
        if (list.isLast) {

        } else {
            list.apply {
                when {
                    // Flags are read with !!, but only until one matches, so a selected entry
                    // never reads its capacity flags. Example: not selected, with full and limited
                    // capacity both true, gives the completed-capacity card and its no-op click.
                    isSelected!! -> {
                        ShiftItemSelected(
                            data = this,
                            onClick = ShiftSelectedAction(this, mainViewModel)
                        )
                    }

                    isCompletedCapacity!! -> {
                        ShiftItemCompletedCapacity(
                            data = this,
                            onClick = ShiftCompletedCapacityAction
                        )
                    }

                    isLimitedCapacity!! -> {
                        ShiftItemLimitedCapacity(
                            data = this,
                            onClick = ShiftLimitedCapacityAction(this, mainViewModel)
                        )
                    }

                    else -> {
                        ShiftItemDefault(
                            data = this,
                            onClick = ShiftDefaultAction(this, mainViewModel)
                        )
                    }
                }
            }
        }
    }
}
