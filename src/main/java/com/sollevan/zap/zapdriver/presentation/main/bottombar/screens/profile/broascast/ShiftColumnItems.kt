/*
 * Builds lazy-list content with one row per dataList entry, sized when the lambda runs and drawn
 * by ShiftItemContent.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import androidx.compose.foundation.lazy.LazyListScope
import com.sollevan.zap.zapdriver.presentation.main.main.MainViewModel

fun ShiftColumnItems(mainViewModel: MainViewModel): LazyListScope.() -> Unit {
    return {
        items(count = dataList.size, itemContent = ShiftItemContent(mainViewModel))
    }
}
