/*
 * Pop-up settings that also remove the target destination and save the popped entries' state.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.navigation.PopUpToBuilder

internal object PopUpToSaveStateInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.saveState = true
        popUpToBuilder.inclusive = true
    }
}
