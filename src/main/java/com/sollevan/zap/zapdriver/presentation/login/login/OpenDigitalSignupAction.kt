/*
 * Opens the digital signup web page by starting an ACTION_VIEW intent from the app-wide ZapApp
 * context.
 */
package com.sollevan.zap.zapdriver.presentation.login.login

import android.content.Intent
import android.net.Uri
import com.sollevan.zap.zapdriver.base.ZapApp

object OpenDigitalSignupAction : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://digitalsignup.example/")
        ZapApp.context.startActivity(intent)
    }
}
