package com.sollevan.zap.zapdriver.utils.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.white

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsDialogRegister {
    /**
     * RowScope receiver: these lambdas run only inside a Row-scoped slot, such as Material3 Button
     * content.
     */
    val lambda1: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(R.string.register_offline),
            color = orange2,
            style = MaterialTheme.typography.labelMedium
        )
    }
    /**
     * Matches lambda1's labelMedium style; only the string and the white colour differ.
     */
    val lambda2: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(R.string.register_online),
            color = white,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
