/*
 * The same settings as PopUpToSaveStateInclusive, applied when popping to the start destination.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.navigation.PopUpToBuilder

internal object StartDestinationPopUpTo: (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.saveState = true
        popUpToBuilder.inclusive = true
    }
}
