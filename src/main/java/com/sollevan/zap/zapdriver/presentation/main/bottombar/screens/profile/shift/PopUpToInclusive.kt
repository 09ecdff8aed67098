/*
 * Supplies the popUpTo options for NavigateToGoods, making the pop inclusive.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shift

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: PopUpToBuilder) {
        // Also pop the target destination itself
        popUpTo.inclusive = true
    }
}
