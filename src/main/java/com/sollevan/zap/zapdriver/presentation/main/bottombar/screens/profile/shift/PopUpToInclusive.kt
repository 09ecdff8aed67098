package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shift

import com.microsoft.clarity.g4.o0

/**
 * Stateless, so NavigateToGoods can pass this single instance.
 */
internal object PopUpToInclusive : Function1<o0, Unit> {
    override fun invoke(popUpTo: o0) {
        // Also pop the target destination itself
        popUpTo.a = true
    }
}
