/*
 * Leaves the IBAN screen for the profile or cash-out screen, depending on fromProfile, then resets
 * the shared amount and radio selection.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.utils.bottomsheet.dataAmount

internal class ReturnFromIbanScreen(
    private val navController: NavHostController,
    private val fromProfile: Boolean
) :()->Unit{
    override fun invoke() {
        // Popping first means the IBAN screen is not kept beneath the new destination.
        navController.popBackStack()
        if (fromProfile)
            navController.navigate(BottomBarScreen.ProfileScreen.route)
         else
            navController.navigate(RootScreen.CashOutScreen.route)

        dataAmount.value =""
        isSelectedRadio.value=false
    }
}
