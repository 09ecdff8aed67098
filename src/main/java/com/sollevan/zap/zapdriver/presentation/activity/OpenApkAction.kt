/*
 * Callback that fires an ACTION_VIEW intent for a fixed APK URL, leaving any app that handles that
 * URL to open it.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import android.content.Intent
import android.net.Uri
import com.sollevan.zap.zapdriver.base.ZapApp

internal object OpenApkAction : () -> Unit {
    override fun invoke() {
        ZapApp.context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://updates.example/appv2.apk")
            )
        )
    }

}
