package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile

import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import androidx.navigation.NavHostController

class IbanNavigationAction(
    private val profileViewModel: ProfileViewModel,
    private val navController: NavHostController
) : () -> Unit {
    /**
     * Because && binds tighter than ||, a null ibanActive or verified never selects the add route.
     * _walletActivateModel.value is read only when the error and IBAN checks are both
     * false, and a null value opens the IBAN list.
     */
    override fun invoke() {
        // An inactive wallet, an inactive IBAN or an unverified wallet leads to adding an IBAN; otherwise the IBAN list opens.
        when {
            (profileViewModel.state.value.error.compareTo("کیف پول فعال نیست") == 0 ||
                    (isInfoWallet.value.ibanActive != null) &&
                    (isInfoWallet.value.ibanActive == false) ||
                    profileViewModel._walletActivateModel.value?.verified != null &&
                    profileViewModel._walletActivateModel.value?.verified == false) -> {
                navController.navigate(RootScreen.AddIbanScreen.route + "/profile")
            }
            else -> {
                navController.navigate(RootScreen.ListAndAddInbanScreen.route + "/profile")
            }
        }
    }
}
