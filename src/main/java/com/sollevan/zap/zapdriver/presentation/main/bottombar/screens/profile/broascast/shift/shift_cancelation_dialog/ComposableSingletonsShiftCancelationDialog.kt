package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.shift_cancelation_dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.white

// Content of the confirm button
internal val lambda_1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.confirm),
        modifier = Modifier.height(30.dp),
        color = white,
        style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = fonts)
    )
}

// Content of the cancel button
internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.cancel),
        color = cblack,
        style = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fonts
        )
    )
}
