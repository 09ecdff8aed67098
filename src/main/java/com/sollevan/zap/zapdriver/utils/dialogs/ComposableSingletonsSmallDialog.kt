package com.sollevan.zap.zapdriver.utils.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.red1

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsSmallDialog {
    val lambda1: @Composable () -> Unit = @Composable {
        val state = remember { mutableStateOf(false) }
        // Keyed on state, so recomposition keeps the same onDismiss lambda rather than passing
        // smallDialog a new one each time.
        val onDismiss = remember(state) { { state.value = false } }
        // The fifth parameter keeps its default value
        smallDialog(
            "ورود با اثر انگشت",
            ".انگشت خود را بر روی حسگر موبایل قرار دهید",
            "انصراف",
            orange2,
            textColorBtn = red1,
            onDismiss = onDismiss
        )
    }
}
