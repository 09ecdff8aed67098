/*
 * Navigation option block that pops the back stack up to and including the goods screen route and
 * empties the polygon name filter list.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import androidx.navigation.NavOptionsBuilder
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.sollevan.zap.zapdriver.utils.constants.filterListPolygoneNameBased

val navigateToGoodsScreen: (NavOptionsBuilder.() -> Unit) = {
            popUpTo(BottomBarScreen.GoodsScreen.route) {
                inclusive = true
                filterListPolygoneNameBased = arrayListOf()
            }
        }
