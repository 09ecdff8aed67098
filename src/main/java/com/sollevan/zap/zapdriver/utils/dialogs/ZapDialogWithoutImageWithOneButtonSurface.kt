/*
 * Wraps the one-button dialog content that has no image in a white surface that is 200 dp tall
 * with 16 dp rounded corners. Every argument is passed unchanged to
 * ZapDialogWithoutImageWithOneButtonContent, including the dismiss and button callbacks.
 */
package com.sollevan.zap.zapdriver.utils.dialogs

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.ui.theme.white

@Composable
fun ZapDialogWithoutImageWithOneButtonSurface(
    onDismiss: () -> Unit,
    title: String,
    body: String,
    onClickOne: () -> Unit,
    textButtonOne: String,
    textColorBtn: Color
){
    Surface(
        modifier = Modifier.height(200.dp),
        shape = RoundedCornerShape(16.dp),
        color = white
    ) {
        // Arguments are passed by position, so this order must match the content function's
        // parameter order.
        ZapDialogWithoutImageWithOneButtonContent(
            onDismiss,
            title,
            body,
            onClickOne,
            textButtonOne,
            textColorBtn
        )
    }
}
