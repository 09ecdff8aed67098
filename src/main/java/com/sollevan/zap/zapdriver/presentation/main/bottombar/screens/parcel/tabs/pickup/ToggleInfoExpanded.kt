/*
 * Flips the info expanded flag; writing through MutableState makes Compose readers of it
 * recompose.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.runtime.MutableState

internal fun ToggleInfoExpanded(infoExpanded: MutableState<Boolean>) {
    infoExpanded.value = !infoExpanded.value
}
