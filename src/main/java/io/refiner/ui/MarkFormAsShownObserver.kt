/*
 * Collects the fragment view model's markFormAsShownStateFlow into a FragmentFailureCollector.
 * StateFlow collection never completes, so only cancellation ends invoke.
 */
package io.refiner.ui

import kotlinx.coroutines.CoroutineScope

internal class MarkFormAsShownObserver(private val fragment: RefinerSurveyFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.markFormAsShownStateFlow.collect(FragmentFailureCollector(fragment))
    }
}
