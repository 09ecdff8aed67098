/*
 * Draws a confirmation dialog with a title and two buttons. The top-level function builds the
 * frame: a white rounded surface that is 200dp tall, and a title row with a close icon. Inside
 * that frame it builds the class instance and calls it at once, under a right-to-left layout
 * direction and a font scale of 1. The class draws the body text, a gap, and the two buttons. Each
 * button runs its own callback and then onDismiss. The class and the function share one name.
 * Kotlin tells the calls apart by their arguments: the constructor takes eight and the function
 * takes nine.
 */
package com.sollevan.zap.zapdriver.utils.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.ui.theme.grey1
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.white
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.sollevan.zap.zapdriver.R

/**
 * This is a composable function object, not a component that owns state. Every field is read again
 * on each invoke.
 */
class ZapDialogWithoutImageContent(
    private val body: String,
    private val onClickTwo: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onClickOne: () -> Unit,
    private val color: Color,
    private val borderButton: Color,
    private val textButtonTwo: String,
    private val textButtonOne: String,
) : @Composable () -> Unit {

    /**
     * The content emits a Column, a Spacer and a Row with no wrapper around them. They therefore
     * become direct children of whatever layout calls invoke. In the function below, that is the
     * Column, so the three stack vertically.
     */
    val content = @Composable {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(white)
                .padding(
                    start = 5.dp,
                    end = 5.dp,
                    top = 0.dp,
                    bottom = 0.dp
                ),
            verticalArrangement = Arrangement.SpaceBetween
        )
        {

            // The body is wrapped to its own width. Under the caller's right-to-left direction, it
            // starts at the right edge.
            Text(
                text = body,
                modifier = Modifier.wrapContentWidth(),
                style = MaterialTheme.typography.titleMedium,
            )
        }

        // This gives a 20dp vertical gap only because the parent is a Column. Under a Row, it
        // would add height but no space between the items.
        Spacer(modifier = Modifier.height(20.dp))

        // SpaceBetween pushes the two buttons to opposite edges. In right-to-left order, the first
        // button (Two) lands on the right and button One lands on the left.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        )
        {
            // Both buttons share a fixed size of 124 by 44dp. RoundedCornerShape(20) is a
            // percentage of the smaller side, so each corner is 20% of 44dp, which is 8.8dp.
            val buttonModifier =  Modifier
                .width(124.dp)
                .height(44.dp)
            // This is the outlined secondary button. Its click runs onClickTwo before onDismiss,
            // so if onClickTwo throws, onDismiss is not reached.
            Button(
                modifier = buttonModifier,
                shape = RoundedCornerShape(20),
                border = BorderStroke(1.dp, grey1),
                colors = ButtonDefaults.buttonColors(containerColor = white),
                onClick = {
                    onClickTwo()
                    onDismiss()
                }
            ) {
                Text(
                    text = textButtonTwo,
                    color = grey2,
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Center,
                )
            }

            // This is the filled primary button: the fill comes from color, the outline from
            // borderButton, and the label is always white. It runs onClickOne and then onDismiss.
            Button(
                modifier = buttonModifier,
                shape = RoundedCornerShape(20),
                colors = ButtonDefaults.buttonColors(containerColor = color),
                border = BorderStroke(1.dp, borderButton),
                onClick = {
                    onClickOne()
                    onDismiss()
                }
            ) {
                Text(
                    text = textButtonOne,
                    color = white,
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    /**
     * This only forwards to the stored content lambda.
     */
    @Composable
    override fun invoke() {
        content()
    }
}

@Composable
internal fun ZapDialogWithoutImageContent(
    onDismiss: () -> Unit,
    title: String,
    body: String,
    onClickTwo: () -> Unit,
    onClickOne: () -> Unit,
    color: Color,
    borderButton: Color,
    textButtonTwo: String,
    textButtonOne: String,
) {
    // The height is fixed at 200dp, whatever the length of the body text.
    Surface(modifier = Modifier.height(200.dp), shape = RoundedCornerShape(16.dp), color = white) {
        Box(modifier = Modifier.padding(start = 10.dp, end = 10.dp, bottom = 10.dp, top = 5.dp), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // This title row sits outside the right-to-left provider, so it follows the
                // ambient layout direction. SpaceBetween places the title and the close icon at
                // opposite ends.
                Row(modifier = Modifier.fillMaxWidth().background(white).padding(start = 2.dp, bottom = 10.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(
                        text = buildAnnotatedString {
                            // The span style colours only the title text grey2. The text style
                            // still comes from titleMedium.
                            withStyle(style = SpanStyle(color = grey2)) {
                                append(title)
                            }
                        },
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // Tapping the icon calls onDismiss alone, and neither button callback runs.
                    // Its content description is empty.
                    Image(painterResource(R.drawable.ic_close), "", modifier = Modifier.width(24.dp).height(24.dp).clickable { onDismiss() })
                }
                // Body and buttons are laid out right-to-left and ignore the system font scale.
                CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Rtl,
                    LocalDensity provides Density(density = LocalDensity.current.density, fontScale = 1f),
                ) {
                    // The arguments are positional, so their order must match
                    // the ZapDialogWithoutImageContent class. Here onDismiss sits between onClickTwo and
                    // onClickOne, unlike this function's own parameter order.
                    ZapDialogWithoutImageContent(body, onClickTwo, onDismiss, onClickOne, color, borderButton, textButtonTwo, textButtonOne)()
                }
            }
        }
    }
}
