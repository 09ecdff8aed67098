/*
 * A no-argument callback that only calls CheckUpdate.download when invoked.
 */
package com.sollevan.zap.zapdriver.presentation.login.login

import com.sollevan.zap.zapdriver.utils.update_app.java.CheckUpdate

object DownloadUpdateAction : () -> Unit {
    override fun invoke() {
        CheckUpdate.download()
    }
}
