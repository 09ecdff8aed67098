/*
 * Builds a Toast whose view is a ComposeView that renders SweetToastUtil.SetView with the colors
 * and resource id taken from a SweetToastProperty. MakeToast must run inside a composition because
 * it reads the context and the view-tree owners from composition locals. It only sets the view and
 * the duration, so show() has to be called afterwards.
 */
package com.sollevan.zap.zapdriver.utils.common.customtoas

import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

class CustomSweetToast(context: Context) : Toast(context) {

    @Composable
    fun MakeToast(
        message: String,
        duration: Int = LENGTH_LONG,
        type: SweetToastProperty,
        padding: PaddingValues,
        contentAlignment: Alignment,
        colorText: Color = type.textColor
    ) {
        val context = LocalContext.current
        // Each call builds a new ComposeView, so every recomposition replaces the toast's view.
        val composeView = ComposeView(context).apply {
            setContent {
                SweetToastUtil.SetView(
                    message = message,
                    resourceId = type.resourceId,
                    backgroundColor = type.backgroundColor,
                    borderColor = type.borderColor,
                    textColor = colorText,
                    padding = padding,
                    contentAlignment = contentAlignment,
                )
            }
        }
        // The toast's window is outside the host view tree, so these owners are copied onto it. A
        // ComposeView without a lifecycle owner fails when it is attached.
        composeView.setViewTreeSavedStateRegistryOwner(LocalSavedStateRegistryOwner.current)
        composeView.setViewTreeLifecycleOwner(LocalLifecycleOwner.current)
        composeView.setViewTreeViewModelStoreOwner(LocalViewModelStoreOwner.current)

        this.duration = duration
        this.view = composeView
    }
}
