/*
 * Defines a reusable composable lambda for share button content, an icon followed by a text label,
 * both in the same blue. They sit in a fixed-height row with a small gap. Being a top-level val,
 * the same lambda instance serves every caller, and the button's own RowScope only hosts this one
 * inner Row.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0

/**
 * The inner Row fixes its own 44dp height and centres its children vertically, so the icon and
 * text line up regardless of the outer button's height.
 */
internal val shareButtonContent: @Composable RowScope.() -> Unit =
    {
        Row(
            modifier = Modifier.height(44.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            // An empty contentDescription gives the icon no spoken label of its own. Padding
            // applied after the 21dp size draws the image in about 19dp.
            Image(
                painter = painterResource(id = R.drawable.share),
                contentDescription = "",
                modifier =
                    Modifier
                        .width(21.dp)
                        .height(21.dp)
                        .padding(1.dp),
                colorFilter = ColorFilter.tint(blue_2F52E0),
            )
            // The same blue as the icon tint makes both read as one control; the label is a
            // literal, not a string resource.
            Text(
                text = "اشتراک گذاری",
                style = MaterialTheme.typography.labelMedium,
                color = blue_2F52E0,
            )
        }
    }
