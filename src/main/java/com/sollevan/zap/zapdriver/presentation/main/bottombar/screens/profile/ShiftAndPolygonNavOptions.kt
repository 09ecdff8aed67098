package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile

import com.microsoft.clarity.g4.f0
import com.microsoft.clarity.g4.j0

class ShiftAndPolygonNavOptions(
    private val navController: f0
) : (j0) -> Unit {
    override fun invoke(navigate: j0) {
        // navController.f() is read on each call, so it reflects the state when navigation runs.
        navigate.a(navController.f().k, com.microsoft.clarity.g4.c.o)
        navigate.b = true
    }
}
