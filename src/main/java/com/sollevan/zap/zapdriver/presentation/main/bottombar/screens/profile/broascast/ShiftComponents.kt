package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.grey1
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.ui.theme.fonts

/**
 * Filter icon content with no RowScope receiver, unlike lambda2, so it fits any plain composable
 * slot.
 */
val lambda1 = @Composable {
    // The tint recolours the whole drawable to grey1. Padding comes before size, so the icon stays
    // 17dp and the slot grows to 21dp wide.
    Image(
        painter = painterResource(R.drawable.ic_filter), contentDescription = "",
        modifier = Modifier
            .padding(start = 4.dp)
            .size(17.dp),
        colorFilter = ColorFilter.tint(grey1)
    )
}

// Button content for the "apply filter" action
val lambda2: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.apply_filter), color = white, style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = fonts
        )
    )
}
