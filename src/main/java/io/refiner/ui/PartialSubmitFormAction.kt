/*
 * Sends a partial form submission, flagged with isPartialSubmit set to true, that carries the
 * caller's values along with the model's current screen name and the app's platform details.
 */
package io.refiner.ui

import io.refiner.shared.model.request.SubmitFormRequest

internal suspend fun PartialSubmitFormAction(
    viewModel: RefinerSurveyViewModel,
    formId: Any,
    answers: Any,
    pageId: String
) {
    val request = SubmitFormRequest(
        contactAttributes = formId,
        accountAttributes = answers,
        isPartialSubmit = true,
        formUuid = pageId,
        screenName = viewModel.refinerModel.screenName,
        mobilePlatform = viewModel.appInfo.platform,
        mobileOsVersion = viewModel.appInfo.osVersion,
        mobileSdkVersion = viewModel.appInfo.sdkVersion,
        statusBarHeight = viewModel.refinerConfigs.statusBarHeight
    )

    val flow = viewModel.refinerModel.partialSubmitForm(request)

    // Collecting suspends the caller until the flow completes.
    flow.collect(PartialSubmitFormStateCollector(viewModel))
}
