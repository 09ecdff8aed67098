/*
 * Fills the club fleet header's row slot with one start-aligned information tag whose click goes
 * to the shared header click handler.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.club

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.club.composable.HeaderInformationTag

@Composable
internal fun RowScope.ClubFleetHeaderRowContent() {
    Row(
        horizontalArrangement = Arrangement.Start
    ) {
        HeaderInformationTag(
            title = "راهنما",
            onClick = ClubFleetHeaderClickAction
        )
    }
}
