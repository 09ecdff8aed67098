package com.sollevan.zap.zapdriver.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Supplies the activity's view model store for a viewModels delegate
internal class MainActivitySpecialStore50(
    private val owner: ComponentActivity
) : () -> ViewModelStore {
    /**
     * This reads on every call, so the owner's store is never cached here.
     */
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
