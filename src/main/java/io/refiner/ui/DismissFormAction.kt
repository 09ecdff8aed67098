/*
 * Asks the model to dismiss one form, sending its id with the app's platform, OS and SDK versions
 * and the status bar height, then collects the resulting states.
 */
package io.refiner.ui

import io.refiner.shared.model.request.FormActionRequest

internal suspend fun DismissFormAction(
    viewModel: RefinerSurveyViewModel,
    formId: String
) {
    val flow = viewModel.refinerModel.dismissForm(
        FormActionRequest(
            formUuid = formId,
            mobilePlatform = viewModel.appInfo.platform,
            mobileOsVersion = viewModel.appInfo.osVersion,
            mobileSdkVersion = viewModel.appInfo.sdkVersion,
            statusBarHeight = viewModel.refinerConfigs.statusBarHeight
        )
    )

    flow.collect(DismissFormStateCollector(viewModel))
}
