/*
 * Renders a white, padded column with a start-aligned prompt, a spacer, and then the
 * account-number and birth-date input composables. The values those composables return are written
 * into accountIban and birthDate, which IbanSubmitAction and IbanSubmitButtonContent later read.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.white

internal class AddIbanContent(private val accountIban : MutableState<String>) :
    @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(it: ColumnScope) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(white)
                .padding(start = 10.dp, top = 20.dp, end = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text(
                text = "لطفا شماره شبای خود را وارد کنید:", style = TextStyle(
                    color = cblack, fontSize = 14.sp,
                    fontWeight = FontWeight.W400, fontFamily = fonts,
                    textAlign = TextAlign.Start
                )
            )

            // The column's spacedBy(10.dp) adds a 10dp gap on each side of this spacer, so the
            // prompt and the account field end up 10 + 12 + 10 = 32dp apart.
            Spacer(modifier = Modifier.height(12.dp))

            // AccountIban() runs on every recomposition, and its returned string replaces
            // accountIban each time, so the state always holds what the field last produced.
            accountIban.value = AccountIban()
            // birthDate is not a constructor field but state reachable from this package; the
            // submit checks require it to be non-empty.
            birthDate.value = BirhtDateTextField("", false, true)
        }
    }

}
