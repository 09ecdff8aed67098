/*
 * Wraps the dialog body in a white Surface with 16dp rounded corners and forwards all eight
 * constructor arguments unchanged to ZapDialogNotPickUpInnerContent.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.ui.theme.white

/**
 * Takes the same arguments as the inner content so that callers supply them in one place, and
 * nothing is read until invoke runs.
 */
internal class ZapDialogNotPickUpSurfaceContent(
    private val backgroundImage: Int,
    private val forgraoundImage: Int,
    private val onDismiss: () -> Unit,
    private val onClickOne: () -> Unit,
    private val onClickTwo: () -> Unit,
    private val color: Long,
    private val textButtonOne: String,
    private val textButtonTwo: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The Surface supplies the rounded shape and the white fill behind the inner content.
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = white
        ) {
            // Constructing the inner object draws nothing, and the trailing invoke call is what
            // emits its composables into this Surface.
            ZapDialogNotPickUpInnerContent(
                backgroundImage = backgroundImage,
                forgraoundImage = forgraoundImage,
                onDismiss = onDismiss,
                onClickOne = onClickOne,
                onClickTwo = onClickTwo,
                color = color,
                textButtonOne = textButtonOne,
                textButtonTwo = textButtonTwo
            ).invoke()
        }
    }
}
