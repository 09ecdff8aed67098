/*
 * Holds two process-wide Compose state flags, a login screen composable whose view model defaults
 * to Hilt injection, and a spacer helper.
 */
package com.sollevan.zap.zapdriver.presentation.login.login

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

/**
 * Top-level state is one shared instance, so every composable reading either flag recomposes when
 * it changes; both start false.
 */
var showDisableStatusDialog: MutableState<Boolean> = mutableStateOf(false)
var isForceUpdate: MutableState<Boolean> = mutableStateOf(false)

@Composable
fun LoginScreen(
    model: LoginViewModel = hiltViewModel(),
    navController: NavController
) {

}

@Composable
fun setSpace(x: Dp) {
    // Modifier.size sets width and height to x, so the gap works in a Row or a Column.
    Spacer(Modifier.size(x))
}
