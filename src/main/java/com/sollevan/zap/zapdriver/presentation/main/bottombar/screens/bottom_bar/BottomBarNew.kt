package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.bottom_bar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.grey3
import com.sollevan.zap.zapdriver.ui.theme.white

/**
 * The main bottom bar: the shift, goods, report and profile tabs, two on each side of the notch
 * that BarShape cuts in the middle of the top edge for the routing button.
 */
@Composable
fun BottomBarNew(navController: NavHostController) {
    val screens = listOf(
        BottomBarScreen.ShiftStatusScreen,
        BottomBarScreen.GoodsScreen,
        BottomBarScreen.ReportScreen,
        BottomBarScreen.ProfileScreen,
    )
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination
    // The notch is centred on the screen width, in pixels, as BarShape expects.
    val deviceWidth = LocalContext.current.resources.displayMetrics.widthPixels

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp),
        shape = BarShape(
            offset = deviceWidth / 2f,
            circleRadius = 30.dp,
            cornerRadius = 10.dp
        ),
        color = white,
        shadowElevation = 8.dp,
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            screens.forEachIndexed { index, screen ->
                // The middle stays free for the button that sits in the notch.
                if (index == screens.size / 2) Spacer(modifier = Modifier.width(72.dp))
                AddItem(screen = screen, currentDestination = currentDestination, navController = navController)
            }
        }
    }
}

/**
 * One tab: its focused icon and blue title when its route is the current one. A tap opens the tab
 * once, keeping only the start destination under it.
 */
@Composable
private fun RowScope.AddItem(
    screen: BottomBarScreen,
    currentDestination: NavDestination?,
    navController: NavHostController
) {
    val selected = currentDestination?.hierarchy?.any { it.route == screen.route } == true
    Column(
        modifier = Modifier
            .weight(1f)
            .clickable {
                navController.navigate(screen.route) {
                    popUpTo(navController.graph.findStartDestination().id)
                    launchSingleTop = true
                }
            },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Image(
            painter = painterResource(id = if (selected) screen.icon_focused else screen.icon),
            contentDescription = screen.title,
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = screen.title,
            fontSize = 11.sp,
            color = if (selected) blue_2F52E0 else grey3
        )
    }
}
