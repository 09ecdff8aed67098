/*
 * Holds fixed composable pieces of the reset-password screen as internal lambdas, built once and
 * passed as slot content to other components. Each one draws a single icon, image or text with
 * theme colours and fixed sizes.
 */
package com.sollevan.zap.zapdriver.presentation.login.resetpassword

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.cool_grey
import com.sollevan.zap.zapdriver.ui.theme.grey2

/**
 * Mobile icon tinted cool grey; the null content description marks it decorative, so accessibility
 * services skip it.
 */
internal val mobileIcon: @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(id = R.drawable.ic_mobile),
            contentDescription = null,
            tint = cool_grey,
        )
    }

/**
 * Single-line title held at 50 dp tall; the zero padding adds no space.
 */
internal val securityCodeTitle: @Composable () -> Unit =
    {
        Text(
            text = stringResource(id = R.string.security_code),
            modifier =
                Modifier
                    .height(50.dp)
                    .padding(
                        horizontal = 0.dp,
                        vertical = 0.dp,
                    ),
            color = grey2,
            maxLines = 1,
        )
    }

/**
 * Label text is a literal, unlike the title's string resource; requiredHeight keeps it 46 dp
 * whatever the parent allows, with 8 dp top padding inside.
 */
internal val securityCodeLabel: @Composable () -> Unit =
    {
        Text(
            text = "کد امنیتی",
            modifier =
                Modifier
                    .requiredHeight(46.dp)
                    .padding(
                        top = 8.dp,
                    ),
            color = grey2,
            style = MaterialTheme.typography.labelMedium,
        )
    }

/**
 * Message image drawn untinted and fixed at 19 dp wide.
 */
internal val messageIcon: @Composable () -> Unit =
    {
        Image(
            painter = painterResource(id = R.drawable.ic_message),
            contentDescription = "",
            modifier =
                Modifier
                    .width(19.dp),
        )
    }
