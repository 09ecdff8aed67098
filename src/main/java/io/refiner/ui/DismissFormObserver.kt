/*
 * Collects the fragment view model's dismissFormStateFlow into a FragmentExceptionCollector.
 * StateFlow collection never completes, so only cancellation ends invoke.
 */
package io.refiner.ui

import kotlinx.coroutines.CoroutineScope

internal class DismissFormObserver(private val fragment: RefinerSurveyFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.dismissFormStateFlow.collect(FragmentExceptionCollector(fragment))
    }
}
