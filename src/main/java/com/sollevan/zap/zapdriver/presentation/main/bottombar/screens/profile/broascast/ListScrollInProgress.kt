/*
 * Returns a lambda that reads, on each call, whether the given list is scrolling.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import androidx.compose.foundation.lazy.LazyListState

fun ListScrollInProgress(listState: LazyListState): () -> Boolean {
    return {
        listState.isScrollInProgress
    }
}
