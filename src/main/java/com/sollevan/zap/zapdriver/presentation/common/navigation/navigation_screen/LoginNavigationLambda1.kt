/*
 * Navigation destination content that ignores both its animation scope and its back-stack entry
 * and only renders PermissionDialogScreen with no arguments.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.sollevan.zap.zapdriver.presentation.login.PermissionDialogScreen

@Composable
fun LoginNavigationLambda1(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry
) {
    PermissionDialogScreen()
}
