/*
 * Navigation-options block that pops the back stack up to and including the goods screen route.
 * That removes the goods screen before the new destination is pushed.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.navigation.NavOptionsBuilder
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen

object ReportGoodsNavigation : (NavOptionsBuilder) -> Unit {
    override fun invoke(
        options: NavOptionsBuilder
    ) {
        options.popUpTo(BottomBarScreen.GoodsScreen.route) {
            inclusive = true
        }
    }
}
