package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import com.microsoft.clarity.g4.c
import com.microsoft.clarity.g4.f0
import com.microsoft.clarity.g4.j0

internal class PopToRouteBuilder(private val navController: f0) : (j0) -> Unit {
    /**
     * f() is read each time this runs, so it reflects the moment of navigation.
     */
    override fun invoke(navigate: j0) {
        navigate.a(navController.f().k, c.o)
        navigate.b_3 = true
    }
}
