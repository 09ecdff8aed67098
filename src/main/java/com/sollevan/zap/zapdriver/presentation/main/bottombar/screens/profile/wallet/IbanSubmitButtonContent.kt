/*
 * Draws the submit button's inside. It first shows an error toast if the invalid-number flag is
 * set. It then shows either pulsing dots while the view model reports loading, or the label. The
 * label turns white only when IbanSubmitAction's own condition holds (24 characters and a
 * non-empty birthDate), and is grey2 otherwise.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.presentation.splash.DotsPulsing
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil

internal class IbanSubmitButtonContent(
    private val ibanViewModel: IbanViewModel,
    private val showMessageNotValidIban : MutableState<Boolean>,
    private val accountIban : MutableState<String>
) :
    @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(it: RowScope) {
        if (showMessageNotValidIban.value){
            SweetToastUtil.SweetError(
                "شماره شبا اشتباه می باشد",
                1,
                PaddingValues(top = 16.dp, bottom = 60.dp),
                Alignment.BottomCenter
            )
            // Clearing the flag right after calling SweetError means only the composition that saw
            // true requests the toast. Another failed submit must set it again.
            showMessageNotValidIban.value = false
        }

        if (ibanViewModel.state.value.isLoading) {
            DotsPulsing(white)
        } else {
            Text(
                text = "ادامه", color = if (accountIban.value.length > 0 && accountIban.value.length == 24 && birthDate.value != "") white else grey2,
                style = MaterialTheme.typography.titleMedium
            )

        }
    }

}
