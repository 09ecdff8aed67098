/*
 * Lays out the inside of a dialog that has one button and no image. Control leaves in two ways:
 * the close icon calls only onDismiss, while the button calls onClickOne first and then onDismiss,
 * so the action runs before the dialog is told to close. The title row follows the ambient layout
 * direction and the user's font scale. The body and the button are forced right-to-left and drawn
 * at a font scale of 1, so the system font size setting does not enlarge them.
 */
package com.sollevan.zap.zapdriver.utils.dialogs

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.white

/**
 * Dialog card without an image and with one button: a title row with a close icon, then the body
 * and the button, which runs onClickOne and then onDismiss.
 */
@Composable
fun ZapDialogWithoutImageWithOneButtonContent(
    onDismiss: () -> Unit,
    title: String,
    body: String,
    onClickOne: () -> Unit,
    textButtonOne: String,
    textColorBtn: Color
) {
    Box(modifier = Modifier.padding(start = 10.dp, end = 10.dp, bottom = 10.dp, top = 5.dp), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // SpaceBetween pushes the title to one end and the close icon to the other. This row
            // sits outside the RTL provider below, so which side each one lands on depends on the
            // ambient layout direction.
            Row(modifier = Modifier.fillMaxWidth().background(white).padding(start = 2.dp, bottom = 10.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = title, color = grey2, style = MaterialTheme.typography.titleMedium)
                // Tapping the icon only dismisses the dialog and does not run onClickOne. Its
                // content description is an empty string.
                Image(painterResource(R.drawable.ic_close), "", modifier = Modifier.width(24.dp).height(24.dp).clickable { onDismiss() })
            }
            // The new Density keeps the current screen density but fixes fontScale at 1, so sp
            // text in this block ignores the user's font size. Rtl makes the body text start from
            // the right.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Rtl,
                LocalDensity provides Density(density = LocalDensity.current.density, fontScale = 1f),
            ) {
                // These children are still laid out by the enclosing Column, so the spacer and
                // button stack under the body and are centred horizontally. The body fills the
                // width and takes the theme's default text colour.
                Text(text = body, modifier = Modifier.fillMaxWidth().padding(horizontal = 5.dp), style = MaterialTheme.typography.titleMedium)
                Spacer(modifier = Modifier.height(20.dp))
                // RoundedCornerShape(20) means 20 percent of the shorter side, so this 44dp-high
                // button gets corners of about 8.8dp.
                Button(
                    modifier = Modifier.width(124.dp).height(44.dp),
                    shape = RoundedCornerShape(20),
                    colors = ButtonDefaults.buttonColors(containerColor = orange2),
                    onClick = {
                        onClickOne()
                        onDismiss()
                    }
                ) {
                    Text(text = textButtonOne, color = textColorBtn, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
                }
            }
        }
    }
}
