package io.refiner.ui

import io.refiner.shared.model.request.FormActionRequest

/**
 * Sends the dismissal for this form along with the device and SDK details, then suspends until the
 * result flow ends.
 */
internal suspend fun DismissFormAction(
    viewModel: RefinerSurveyViewModel,
    formId: String
) {
    val flow = viewModel.refinerModel.dismissForm(
        FormActionRequest(
            formId = formId,
            platform = viewModel.appInfo.platform,
            os = viewModel.appInfo.osVersion,
            sdkVersion = viewModel.appInfo.sdkVersion,
            statusBarHeight = viewModel.refinerConfigs.statusBarHeight
        )
    )

    flow.collect(DismissFormStateCollector(viewModel))
}
