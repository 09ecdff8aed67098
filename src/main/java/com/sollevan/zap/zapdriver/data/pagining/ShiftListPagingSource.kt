/*
 * Holds one app-wide Compose integer state that starts at zero.
 */
package com.sollevan.zap.zapdriver.data.pagining

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

var currentPageTotal: MutableIntState = mutableIntStateOf(0)
