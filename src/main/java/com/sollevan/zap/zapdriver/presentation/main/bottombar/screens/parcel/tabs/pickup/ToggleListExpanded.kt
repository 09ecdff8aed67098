/*
 * Flips the list expanded flag held in MutableState, so Compose readers of it recompose.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.runtime.MutableState

internal fun ToggleListExpanded(listExpanded: MutableState<Boolean>) {
    listExpanded.value = !listExpanded.value
}
