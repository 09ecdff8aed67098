/*
 * Renders the content of a confirm button inside a Row and reports any missing range endpoint. On
 * each composition it shows an error toast for each of the two shared flags that is true.
 * SetDateRangeAction sets those flags when the start or end date has not been chosen. It then
 * shows a pulsing-dots indicator while the report view model's status is loading, and the confirm
 * label otherwise.
 */
package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.ReportViewModel
import com.sollevan.zap.zapdriver.presentation.splash.DotsPulsing
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil

internal class RowButtonContent(
    private val reportViewModel: ReportViewModel,
    private val isSelectStartDateDelegate: MutableState<Boolean>,
    private val isSelectEndDateDelegate: MutableState<Boolean>,

    ) {

    /**
     * Declared as an operator extension on RowScope, so a holder instance can be called directly
     * inside a Row's content lambda.
     */
    @Composable
    operator fun RowScope.invoke() {
        // The two checks are independent, so both toasts appear in the same composition if both
        // flags are true.
        if (isSelectStartDateDelegate.value) {
            SweetToastUtil.SweetError("زمان شروع را انتخاب کنید.", 1, PaddingValues(top = 16.dp, bottom = 58.dp), Alignment.BottomCenter)
        }
        if (isSelectEndDateDelegate.value) {
            SweetToastUtil.SweetError("زمان پایان را انتخاب کنید.", 1, PaddingValues(top = 16.dp, bottom = 58.dp), Alignment.BottomCenter)
        }

        if (reportViewModel.reportStatus.value.isLoading) {
            DotsPulsing(white)
        } else {
            Text(
                text = stringResource(R.string.confrim),
                color = white,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}
