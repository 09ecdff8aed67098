package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import com.microsoft.clarity.g4.c
import com.microsoft.clarity.g4.f0
import com.microsoft.clarity.g4.j0

internal class PopToProfileBuilder(private val navController: f0) : (j0) -> Unit {
    /**
     * Same two settings as PopToRouteBuilder; only the destination passed alongside differs.
     */
    override fun invoke(navigate: j0) {
        navigate.a(navController.f().k, c.o)
        navigate.b_3 = true
    }
}
