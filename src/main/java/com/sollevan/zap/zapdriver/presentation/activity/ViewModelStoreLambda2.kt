/*
 * Wraps an activity so that a lookup can fetch its view model store lazily. No store is held here,
 * only the activity.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import com.microsoft.clarity.activity.ComponentActivity
import com.microsoft.clarity.lifecycle.ViewModelStore

internal class ViewModelStoreLambda2(private val thisViewModels: ComponentActivity) :
    () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = thisViewModels.getViewModelStore()
}
