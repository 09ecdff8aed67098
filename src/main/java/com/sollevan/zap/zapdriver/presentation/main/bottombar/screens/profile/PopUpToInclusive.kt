package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile

import com.microsoft.clarity.g4.o0

/**
 * A stateless singleton, so one instance is shared by every caller, such as GoodsNavOptions.
 */
object PopUpToInclusive : (o0) -> Unit {
    override fun invoke(popUpTo: o0) {
        popUpTo.a = true
    }
}
