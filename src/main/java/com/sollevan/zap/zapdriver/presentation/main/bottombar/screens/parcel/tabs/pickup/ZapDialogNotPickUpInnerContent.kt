/*
 * Draws the body of a dialog as a column: a top row with a close icon that calls onDismiss, an
 * image pair handed to ComposableOverLappingImage, a spacer, and then ZapDialogNotPickUpContent
 * with the two button texts, callbacks and color. The class only stores its arguments, and it
 * renders when invoke is called from a composable context, so callers construct it and then invoke
 * it.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.CompositionLocalProvider

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.common.ComposableOverLappingImage

/**
 * Constructor values are held unchanged and read on each invoke; the two image Ints are passed on
 * as-is, and color stays a packed Long until the content call converts it.
 */
internal class ZapDialogNotPickUpInnerContent(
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
        // The padding insets everything by 24dp on the sides and 16dp at top and bottom, and
        // contentAlignment centers the column when the box is wider than it.
        Box(modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // End arrangement pushes the icon to the trailing edge; this row sits outside the
                // RTL provider below, so it follows the ambient direction, which is the right side
                // under left-to-right.
                Row(
                    modifier = Modifier.fillMaxWidth().background(white),
                    horizontalArrangement = Arrangement.End
                ) {
                    // The icon is fixed at 24 by 24 dp, and clicking it only dismisses.
                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = "",
                        modifier = Modifier
                            .width(24.dp)
                            .height(24.dp)
                            .clickable { onDismiss() },

                        )
                }
                // Only the foreground image gets a modifier: padding of 20.9dp top, 14.6dp bottom,
                // 30dp start and 18dp end around a 113.4 by 130 dp box gives an outer size of
                // 161.4 by 165.5 dp.
                ComposableOverLappingImage(
                    backImage = backgroundImage,
                    forgroundImage = forgraoundImage,
                    modifierForgroundImage = Modifier
                        .padding(
                            top = 20.9.dp,
                            bottom = 14.6.dp,
                            start = 30.dp,
                            end = 18.dp
                        )
                        .width(113.4.dp)
                        .height(130.dp)
                )


                Spacer(modifier = Modifier.height(8.dp))


                // Everything in this block lays out right-to-left, and density is rebuilt with the
                // current pixel density but a fontScale of 1, so sp text inside ignores a larger
                // system font setting.
                CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Rtl, // Set RTL
                    LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f) // Fix dimensions
                ) {
                    // Each callback is wrapped in a new lambda that calls the stored one at click
                    // time, and Color(color) reads the Long as packed ARGB, so 0xFFFF0000 gives
                    // opaque red.
                    ZapDialogNotPickUpContent(
                        onClickOne = {
                            onClickOne.invoke()
                        },
                        onClickTwo = {
                            onClickTwo.invoke()
                        },
                        onDismiss = { onDismiss.invoke() },
                        color = Color(color),
                        textButtonOne = textButtonOne,
                        textButtonTwo = textButtonTwo
                    )
                }

            }
        }
    }
}
