package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import com.microsoft.clarity.g4.c
import com.microsoft.clarity.g4.f0
import com.microsoft.clarity.g4.j0

/**
 * The destination is read from navController each time this runs, not when it is constructed.
 */
class NavOptionsForPickUp(private val navController: f0) : (j0) -> Unit {
    override fun invoke(navigate: j0) {
        navigate.a(navController.f().k, c.o)
        navigate.b_3 = true
    }
}
