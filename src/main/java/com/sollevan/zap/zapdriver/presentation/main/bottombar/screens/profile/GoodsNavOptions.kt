package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile

import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import androidx.navigation.NavOptionsBuilder

object GoodsNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        // The shared PopUpToInclusive block sets inclusive to true for the Goods route.
        navigate.popUpTo(BottomBarScreen.GoodsScreen.route, PopUpToInclusive)
    }
}
