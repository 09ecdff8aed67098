/*
 * Renders the cash-out continue button's content and, while a click flag is set, runs validation
 * and routing during composition. The space-stripped amount is compared with the balance, then an
 * empty or present active IBAN decides the next screen. While the cash-out request is loading,
 * pulsing dots replace the label.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.balanceValue
import com.sollevan.zap.zapdriver.presentation.splash.DotsPulsing
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.bottomsheet.dataAmount

class ContinueButton(
    private val navController: NavController,
    private val cashOutViewModel: CashOutViewModel,
    private val isClicked: MutableState<Boolean>,
    private val isShowToast: MutableState<Boolean>,
    private val ibanActive: MutableState<String>,
    private val isShowToastLimit: MutableState<Boolean>
) {
    @Composable
    fun RowScope.Content() {
        // The click flag is reset below after every outcome, so each click is handled once.
        if (isClicked.value) {
            if (dataAmount.value.isNotEmpty()) {

                // Spaces are stripped before parsing, so an amount such as "25 000" compares as
                // 25000 against the balance.
                if (dataAmount.value.replace(" ", "").toLong() > balanceValue.value.toLong()) {
                    isShowToast.value = true
                } else {
                    if (ibanActive.value.isNotEmpty()) {

                        // With an active IBAN present, the user goes to the IBAN list screen, with
                        // "/cashOut" appended to the route.
                        navController.navigate(RootScreen.ListAndAddInbanScreen.route + "/cashOut") {
                            popUpTo(navController.graph.startDestinationId) {}
                            launchSingleTop = true
                        }
                    } else {
                        navController.navigate(RootScreen.AddIbanScreen.route + "/profile") {
                            popUpTo(navController.graph.startDestinationId) {}
                            launchSingleTop = true
                        }
                    }
                }
            } else {
                isShowToastLimit.value = true
            }
            isClicked.value = false
        }
        if (cashOutViewModel.state_request_cash_out.value.isLoading) {
            DotsPulsing(white, 1f)
        } else {
            // The label is white only for amounts of at least 10000 after removing spaces; an
            // unparsable amount counts as 0 and stays grey.
            Text(
                text = "\u0627\u062f\u0627\u0645\u0647",
                color = if (dataAmount.value.isNotEmpty() && (dataAmount.value.replace(" ", "").toLongOrNull() ?: 0L) >= 10000) white else grey2,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }

}
