package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

// Clicking a shift at full capacity does nothing.
val ShiftCompletedCapacityAction: () -> Unit
    get() = {
    }
