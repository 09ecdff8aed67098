/*
 * Navigates to the add-IBAN route with a fixed suffix segment, popping the back stack down to the
 * graph's start destination and reusing the target if it is already on top.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import androidx.navigation.NavHostController

internal class ListAndAddIbanNavigateAction(
    private val navController: NavHostController,
):()->Unit{

    override fun invoke() {
       navController?.navigate(RootScreen.AddIbanScreen.route + "/list_and_add_inban_screen") {
           popUpTo(navController.graph.startDestinationId)
           launchSingleTop = true
       }
    }

}
