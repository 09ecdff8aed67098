package io.refiner.ui

import io.refiner.shared.model.request.SubmitFormRequest

internal suspend fun PartialSubmitFormAction(
    viewModel: RefinerSurveyViewModel,
    formId: Any,
    answers: Any,
    pageId: String
) {
    // isPartialSubmit marks this as a per-page save. The screen name is read from the model when
    // the call is made, not passed in by the caller.
    val request = SubmitFormRequest(
        formId = formId,
        answers = answers,
        isPartialSubmit = true,
        pageId = pageId,
        screenName = viewModel.refinerModel.screenName,
        platform = viewModel.appInfo.platform,
        os = viewModel.appInfo.osVersion,
        sdkVersion = viewModel.appInfo.sdkVersion,
        statusBarHeight = viewModel.refinerConfigs.statusBarHeight
    )

    val flow = viewModel.refinerModel.partialSubmitForm(request)

    flow.collect(PartialSubmitFormStateCollector(viewModel))
}
