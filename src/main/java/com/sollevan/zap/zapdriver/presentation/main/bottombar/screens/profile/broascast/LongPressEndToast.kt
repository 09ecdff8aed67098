/*
 * A no-argument callback that shows a short toast with a fixed message each time it is invoked.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import android.content.Context
import android.widget.Toast

class LongPressEndToast(
    private val context: Context,
) : () -> Unit {
    override operator fun invoke() {
        Toast.makeText(context, "Long Press ENDS", Toast.LENGTH_SHORT).show()
    }
}
