/*
 * Sets the shared isBottomSheetVisible flag from the activity package to true; this object never
 * sets it back.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import com.sollevan.zap.zapdriver.presentation.activity.isBottomSheetVisible

object YourWalletSelectDateShowSheet : () -> Unit {

    //    ------> show bottom sheet
    override fun invoke() {
        isBottomSheetVisible.value = true
    }
}
