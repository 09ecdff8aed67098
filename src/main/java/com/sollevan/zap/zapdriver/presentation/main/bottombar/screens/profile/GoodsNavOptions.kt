package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile

import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.microsoft.clarity.g4.j0

object GoodsNavOptions : (j0) -> Unit {
    override fun invoke(navigate: j0) {
        // The shared PopUpToInclusive block sets a to true for the Goods route.
        navigate.b(BottomBarScreen.GoodsScreen.route, PopUpToInclusive)
    }
}
