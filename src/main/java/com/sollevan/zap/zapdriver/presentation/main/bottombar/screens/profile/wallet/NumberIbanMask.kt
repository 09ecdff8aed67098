/*
 * Constants: a 26-slot '#' mask grouped in fours, and an input length.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

internal object NumberIbanMask {
    const val MASK_ACCOUNT = "#### #### #### #### #### #### ##"
    const val INPUT_LENGTH = 11
}
