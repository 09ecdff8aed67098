/*
 * Wraps an activity as a no-argument function. Each invocation returns the activity's default view
 * model provider factory, and nothing is cached here.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import com.microsoft.clarity.activity.ComponentActivity
import com.microsoft.clarity.lifecycle.ViewModelProvider

internal class ViewModelFactoryLambda13(private val thisViewModels: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory = thisViewModels.getDefaultViewModelProviderFactory()
}
