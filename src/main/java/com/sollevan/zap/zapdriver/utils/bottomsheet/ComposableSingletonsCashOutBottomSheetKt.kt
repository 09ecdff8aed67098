/*
 * Holds fixed composable lambdas for the cash-out bottom sheet: a cancel label, a centered
 * withdrawal-amount title, a copy icon and a "copied" confirmation text. Each lambda is built once
 * as a field, so call sites pass the same instance on every recomposition instead of allocating a
 * new one.
 */
package com.sollevan.zap.zapdriver.utils.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey0
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.grey6
import com.sollevan.zap.zapdriver.ui.theme.white

internal object ComposableSingletonsCashOutBottomSheetKt {
    /**
     * Typed with a RowScope receiver, so it can only fill a row slot such as a button's content;
     * it shows grey2 text in the theme's labelMedium style.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            "انصراف",
            color = grey2,
            style = MaterialTheme.typography.labelMedium
        )
    }

    /**
     * The spaces around the title widen the string inside the fixed 295 dp width, and the text is
     * centered with its direction forced left-to-right.
     */
    val lambda2: @Composable () -> Unit = {
        Text(
            "     مبلغ برداشت     ",
            modifier = Modifier
                .width(295.dp)
                .padding(0.dp),
            color = grey5,
            style = TextStyle(
                color = grey6,
                fontSize = 15.sp,
                fontWeight = FontWeight.W500,
                fontFamily = fonts,
                textAlign = TextAlign.Center,
                textDirection = TextDirection.Ltr
            )
        )
    }

    /**
     * Takes its modifier from the caller, so the call site decides the icon's size and placement;
     * the grey0 tint recolors the copy_text drawable.
     */
    val lambda3: @Composable (Modifier) -> Unit = { it ->
        Icon(
            painter = painterResource(R.drawable.copy_text),
            modifier = it,
            contentDescription = "TooltipPopup",
            tint = grey0
        )
    }

    /**
     * White label with 12 dp of horizontal and 8 dp of vertical padding, at 16 sp with an 18 sp
     * line height.
     */
    val lambda4: @Composable () -> Unit = {
        Text(
            "کپی شد", modifier = Modifier
                .padding(horizontal = 12.dp)
                .padding(vertical = 8.dp),
            color = white,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 18.sp
            )
        )
    }
}
