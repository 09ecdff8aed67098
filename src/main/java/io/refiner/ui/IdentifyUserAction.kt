/*
 * Sends an identify-user request built from the four caller arguments plus the app's platform, OS
 * and SDK versions and the configured status bar height, then hands each value the flow emits to
 * an IdentifyUserStateCollector.
 */
package io.refiner.ui

import io.refiner.shared.model.request.IdentifyUserRequest

internal suspend fun IdentifyUserAction(
    viewModel: RefinerSurveyViewModel,
    identifier: Any?,
    email: String,
    name: String,
    phoneNumber: String
) {
    val flow = viewModel.refinerModel.identifyUser(
        IdentifyUserRequest(
            contactAttributes = identifier,
            contactRemoteId = email,
            locale = name,
            contactRemoteIdSignature = phoneNumber,
            mobilePlatform = viewModel.appInfo.platform,
            mobileOsVersion = viewModel.appInfo.osVersion,
            mobileSdkVersion = viewModel.appInfo.sdkVersion,
            statusBarHeight = viewModel.refinerConfigs.statusBarHeight
        )
    )

    // Collecting suspends the caller until the flow completes.
    flow.collect(IdentifyUserStateCollector(viewModel))
}
