/*
 * Supplies reusable composable icon slots for the change-password screen: icons drawing
 * ic_password in cool_grey, and eye icons whose drawable is chosen from cPasswordVisibility.value.
 * lambda_3 wraps lambda_2 in an IconButton that flips that shared value, so each eye icon reading
 * it shows the new drawable on its next recomposition. The fields are vars, so reassigning one
 * changes what later compositions draw.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.changepassword

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.cool_grey

// Shared icon lambdas for the change-password fields; the eye icons follow cPasswordVisibility.
internal object ComposableSingletonsComponents {

    /**
     * Leading icon slot; contentDescription is null, so accessibility services skip it.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_password),
            contentDescription = null,
            tint = cool_grey
        )
    }

    /**
     * Shows ic_eyeline when cPasswordVisibility.value is true and ic_eye when false;
     * Color.Unspecified keeps the drawable's own colours.
     */
    internal var lambda_2: @Composable () -> Unit = {
        Icon(
            painter = if (cPasswordVisibility.value) painterResource(
                id = R.drawable.ic_eyeline
            ) else painterResource(id = R.drawable.ic_eye),
            contentDescription = "visibility",
            tint = Color.Unspecified
        )
    }

    // Toggles password visibility when the eye icon is tapped.
    internal var lambda_3: @Composable () -> Unit = {
        IconButton(
            onClick = { cPasswordVisibility.value = !cPasswordVisibility.value },
            content = lambda_2
        )
    }

    /**
     * Same ic_password icon as lambda_1, kept as a separate instance.
     */
    internal var lambda_4: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_password),
            contentDescription = null,
            tint = cool_grey
        )
    }

    /**
     * Alpha 0 draws this eye icon fully transparent, so it still takes up layout space but cannot
     * be seen, and it has no click handler.
     */
    internal var lambda_5: @Composable () -> Unit = {
        Icon(
            painter = if (cPasswordVisibility.value) painterResource(
                id = R.drawable.ic_eyeline
            ) else painterResource(id = R.drawable.ic_eye),
            contentDescription = "visibility",
            modifier = Modifier.alpha(0f),
            tint = Color.Unspecified
        )
    }

    /**
     * Same ic_password icon as lambda_1.
     */
    internal var lambda_6: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_password),
            contentDescription = null,
            tint = cool_grey
        )
    }

    /**
     * Matches lambda_5: an invisible, non-clickable eye icon at alpha 0.
     */
    internal var lambda_7: @Composable () -> Unit = {
        Icon(
            painter = if (cPasswordVisibility.value) painterResource(
                id = R.drawable.ic_eyeline
            ) else painterResource(id = R.drawable.ic_eye),
            contentDescription = "visibility",
            modifier = Modifier.alpha(0f),
            tint = Color.Unspecified
        )
    }

}
