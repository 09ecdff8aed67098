/*
 * Value holder for four scroll flags: top, bottom, progress, none.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

data class ScrollContext(
    val isTop: Boolean,
    val isBottom: Boolean,
    val isProgress: Boolean,
    val isNon: Boolean
)
