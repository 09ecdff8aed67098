package com.sollevan.zap.zapdriver.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Supplies the activity's default view model factory for a viewModels delegate
internal class MainActivitySpecialFactory43(
    private val owner: ComponentActivity
) : () -> ViewModelProvider.Factory {
    /**
     * This reads from the owner on every call; nothing is cached at construction.
     */
    override fun invoke(): ViewModelProvider.Factory =
        owner.defaultViewModelProviderFactory
}
