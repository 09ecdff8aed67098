/*
 * Lays out the waiting row of the dispatch-details button: a grey wait message, followed by a
 * countdown timer while temp_dispatch still reports seconds left before automatic confirmation.
 * The row takes its width from the supplied Configuration and centres its children on both axes.
 * Nothing is held between calls, so each recomposition reads temp_dispatch afresh.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.temp_dispatch
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.utils.common.FromEnum
import com.sollevan.zap.zapdriver.utils.customTimerWaiting

class DispatchDetailsRowContent(private val configuration: Configuration) {

    @Composable
    operator fun invoke(buttonScope: RowScope) {
        // screenWidthDp is in dp already, so the row asks for the full device width.
        Row(
            modifier = Modifier.width(configuration.screenWidthDp.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "منتظر بمانید",
                color = grey5,
                style = MaterialTheme.typography.headlineSmall,
            )
            // A null value passes this check, but the let below then draws nothing, leaving only
            // the spacer. Zero hides both the spacer and the timer.
            if (temp_dispatch.remainedTimeToAutomaticConfirmSeconds != 0) {
                Spacer(modifier = Modifier.width(32.dp))

                temp_dispatch.remainedTimeToAutomaticConfirmSeconds?.let {
                    // The remaining seconds are converted with toInt before they are passed to
                    // customTimerWaiting, together with FROM_DETAILS and 0.
                    customTimerWaiting(
                        it.toInt(),
                        FromEnum.FROM_DETAILS,
                        0
                    )
                }
            }
        }
    }
}
