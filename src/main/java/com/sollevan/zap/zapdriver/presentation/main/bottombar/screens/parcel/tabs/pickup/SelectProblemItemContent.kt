/*
 * Composes one row of the problem menu: a ProblemItem for menuItems[index], which is told whether
 * it is the final entry, followed by a 12dp gap.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class SelectProblemItemContent(private val menuItems: List<String>) :
    @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        ProblemItem(
            text = menuItems[index],
            isLast = index == menuItems.lastIndex, index = index
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}
