/*
 * Holds a level's title and number, both kept as display strings.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.club.composable

data class Level(
    val title: String,
    val number: String,
)
