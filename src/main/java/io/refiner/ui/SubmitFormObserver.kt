/*
 * Collects the fragment view model's submitFormStateFlow into a FragmentErrorLogCollector.
 * StateFlow collection never completes, so only cancellation ends invoke.
 */
package io.refiner.ui

import kotlinx.coroutines.CoroutineScope

internal class SubmitFormObserver(private val fragment: RefinerSurveyFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.submitFormStateFlow.collect(FragmentErrorLogCollector(fragment))
    }
}
