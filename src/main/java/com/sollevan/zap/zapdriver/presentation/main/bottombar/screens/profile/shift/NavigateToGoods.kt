/*
 * Adds a pop step to a navigation call that clears the back stack up to the goods bottom-bar
 * route, using PopUpToInclusive so the goods entry itself is removed as well.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shift

import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import androidx.navigation.NavOptionsBuilder

internal object NavigateToGoods : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigate: NavOptionsBuilder) {
        // Pop up to the goods screen
        navigate.popUpTo(BottomBarScreen.GoodsScreen.route, PopUpToInclusive)
    }
}
