/*
 * Defines the closed set of bottom navigation bar destinations. Each one is a singleton object
 * holding a route string, a display title, and two drawable resource ids for the unselected and
 * selected states. Because the class is sealed, a when over BottomBarScreen can cover every
 * destination without an else branch.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen

import com.sollevan.zap.zapdriver.R

/**
 * Both icons are plain Int resource ids from R.drawable, so passing an id that is not a drawable
 * still compiles.
 */
sealed class BottomBarScreen(
    val route: String,
    val title: String,
    val icon: Int,
    val icon_focused : Int
) {



  object ShiftStatusScreen : BottomBarScreen(
        route = "shift",
        title = "شیفت",
        icon = R.drawable.ic_calendar_new_unselected,
        icon_focused = R.drawable.ic_calendar_new_selected
    )

    object GoodsScreen : BottomBarScreen(
        route = "goods",
        title = "مرسولات",
        icon = R.drawable.ic_buy_deselected,
        icon_focused = R.drawable.ic_buy_selected
    )

    object ReportScreen : BottomBarScreen(
        route = "report",
        title = "گزارشات",
        icon = R.drawable.ic_reprters_deselected,
        icon_focused = R.drawable.ic_reports


    )

    object BroadCastScreen : BottomBarScreen(
        route = "broadcast",
        title = "شیفت",
        icon = R.drawable.ic_calendar_new_unselected,
        icon_focused = R.drawable.ic_calendar_new_selected
    )

    object ShiftAndPolygonScreenNew : BottomBarScreen(
        route = "shift",
        title = "شیفت",
        icon = R.drawable.ic_calendar_new_unselected,
        icon_focused = R.drawable.ic_calendar_new_selected
    )

    object ProfileScreen : BottomBarScreen(
        route = "profile",
        title = "پروفایل",
        icon = R.drawable.ic_profile_deselected,
        icon_focused = R.drawable.ic_profile_selected,

    )


}
