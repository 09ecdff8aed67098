/*
 * Shows a dialog with a surface that stacks optional title, content and buttons slots in a plain
 * column. The column adds no padding or spacing, so each slot sets its own. Shape and colours come
 * from the caller.
 */
package com.sollevan.zap.zapdriver.acquisition.utils.date.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A dialog of three stacked slots (title, content, buttons) on a surface, with none of the inner
 * padding AlertDialog adds.
 */
@Composable
fun NoPaddingAlertDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    title: (@Composable ColumnScope.() -> Unit)? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
    buttons: (@Composable ColumnScope.() -> Unit)? = null,
    shape: Shape,
    backgroundColor: Color,
    contentColor: Color,
    properties: DialogProperties = DialogProperties()
) {
    // Dialog provides the window and the dismiss handling, with properties passed through
    // unchanged.
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        Surface(modifier = modifier, shape = shape, color = backgroundColor, contentColor = contentColor) {
            CompositionLocalProvider(LocalContentColor provides contentColor) {
                Column {
                    // A null slot is skipped and takes no space. The order is always title, then
                    // content, then buttons.
                    title?.invoke(this)
                    content?.invoke(this)
                    buttons?.invoke(this)
                }
            }
        }
    }
}
