package io.refiner.ui

import io.refiner.shared.model.request.FormActionRequest

/**
 * Reports the form as shown using the same request shape as dismissal, then suspends until every
 * emitted state is collected.
 */
internal suspend fun MarkFormShownAction(
    viewModel: RefinerSurveyViewModel,
    formId: String
) {
    val flow = viewModel.refinerModel.markFormAsShown(
        FormActionRequest(
            formId = formId,
            platform = viewModel.appInfo.platform,
            os = viewModel.appInfo.osVersion,
            sdkVersion = viewModel.appInfo.sdkVersion,
            statusBarHeight = viewModel.refinerConfigs.statusBarHeight
        )
    )

    flow.collect(MarkFormAsShownStateCollector(viewModel))
}
