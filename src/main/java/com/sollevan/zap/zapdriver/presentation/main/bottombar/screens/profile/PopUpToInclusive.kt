/*
 * Makes a popUpTo call inclusive, so the target destination itself is popped too.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
