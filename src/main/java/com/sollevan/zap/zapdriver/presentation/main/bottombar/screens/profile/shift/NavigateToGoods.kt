package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shift

import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.microsoft.clarity.g4.j0

/**
 * Navigates to the goods route, removing it and everything above it through PopUpToInclusive.
 */
internal object NavigateToGoods : Function1<j0, Unit> {
    override fun invoke(navigate: j0) {
        // Pop up to the goods screen
        navigate.b(BottomBarScreen.GoodsScreen.route, PopUpToInclusive)
    }
}
