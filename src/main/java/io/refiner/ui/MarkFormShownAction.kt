/*
 * Reports to the model that a form was shown, using the same request shape as dismissing a form,
 * and feeds the resulting flow to a MarkFormAsShownStateCollector.
 */
package io.refiner.ui

import io.refiner.shared.model.request.FormActionRequest

internal suspend fun MarkFormShownAction(
    viewModel: RefinerSurveyViewModel,
    formId: String
) {
    val flow = viewModel.refinerModel.markFormAsShown(
        FormActionRequest(
            formUuid = formId,
            mobilePlatform = viewModel.appInfo.platform,
            mobileOsVersion = viewModel.appInfo.osVersion,
            mobileSdkVersion = viewModel.appInfo.sdkVersion,
            statusBarHeight = viewModel.refinerConfigs.statusBarHeight
        )
    )

    flow.collect(MarkFormAsShownStateCollector(viewModel))
}
