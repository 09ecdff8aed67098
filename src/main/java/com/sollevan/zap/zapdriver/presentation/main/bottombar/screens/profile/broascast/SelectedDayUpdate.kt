/*
 * Suspend block that sets the shared selectedDay to dayId minus one, so dayId 1 gives selectedDay
 * 0.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shift.selectedDay
import kotlinx.coroutines.CoroutineScope

val updateSelectedDay: suspend CoroutineScope.() -> Unit = { selectedDay.intValue = dayId.intValue - 1 }
