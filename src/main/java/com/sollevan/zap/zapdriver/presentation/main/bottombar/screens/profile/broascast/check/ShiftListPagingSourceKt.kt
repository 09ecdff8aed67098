/*
 * Holds the page key of the latest load as Compose state that recomposes its readers.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.check

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

var currentPageTotal: MutableIntState = mutableIntStateOf(0)
