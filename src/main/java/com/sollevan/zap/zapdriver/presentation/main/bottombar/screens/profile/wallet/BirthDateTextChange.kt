/*
 * Text-change callback that copies each new string unchanged into the given state, without
 * validation.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.runtime.MutableState

internal class BirthDateTextChange(private val text : MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        text.value = it
    }

}
