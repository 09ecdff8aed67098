/*
 * Constants: a '#'-slot display mask with leading spaces, and an input length.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

internal object NumberDefaultsAccountIban {
    const val MASK_ACCOUNT = "    ## #### #### #### #### #### ##"
    const val INPUT_LENGTH = 11
}
