/*
 * No-argument callback object that delegates to CheckUpdate.download() when invoked.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import com.sollevan.zap.zapdriver.utils.update_app.java.CheckUpdate

internal object DownloadUpdateAction : () -> Unit {
    override fun invoke() {
        CheckUpdate.download()
    }

}
