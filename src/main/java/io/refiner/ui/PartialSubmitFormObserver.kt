/*
 * Collects the fragment view model's partialSubmitFormStateFlow into a FragmentErrorCollector.
 * StateFlow collection never completes, so only cancellation ends invoke.
 */
package io.refiner.ui

import kotlinx.coroutines.CoroutineScope

internal class PartialSubmitFormObserver(private val fragment: RefinerSurveyFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.partialSubmitFormStateFlow.collect(FragmentErrorCollector(fragment))
    }
}
