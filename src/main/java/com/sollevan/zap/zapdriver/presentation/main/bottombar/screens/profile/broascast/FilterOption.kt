/*
 * Pairs an option label with its area header items; `selected` is Compose snapshot state, so
 * composables that read it recompose when it changes.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.sollevan.zap.zapdriver.data.model.broadcast.GeoExtAreaHeadersItem

class FilterOption(
    val option: String,
    val statement: List<GeoExtAreaHeadersItem>,
    initialSelection: Boolean = false
) {
    var selected: Boolean by mutableStateOf(initialSelection)
}
