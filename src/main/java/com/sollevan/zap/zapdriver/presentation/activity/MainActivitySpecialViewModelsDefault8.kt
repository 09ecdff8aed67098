/*
 * Returns the given activity's ViewModelStore when invoked, so view model lookups resolve against
 * that activity's store.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivitySpecialViewModelsDefault8(private val thisViewModels: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
