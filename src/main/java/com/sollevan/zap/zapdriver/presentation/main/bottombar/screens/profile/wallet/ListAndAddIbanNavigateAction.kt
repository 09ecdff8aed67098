package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.microsoft.clarity.g4.f0

internal class ListAndAddIbanNavigateAction(
    private val navController: f0,
):()->Unit{

    override fun invoke() {
       // The appended segment must match the destination's declared route exactly, or navigation
       // fails.
       navController?.j(RootScreen.AddIbanScreen.route + "/list_and_add_inban_screen") {
           a(navController.f().k, com.microsoft.clarity.g4.c.o)
           b_3 = true
       }
    }

}
