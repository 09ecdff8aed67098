/*
 * Reports a screen view by sending the given screen name with the app's platform, OS and SDK
 * versions and status bar height, then collects the resulting states with a
 * TrackScreenStateCollector.
 */
package io.refiner.ui

import io.refiner.shared.model.request.TrackScreenRequest

internal suspend fun TrackScreenAction(viewModel: RefinerSurveyViewModel, screenName: String) {
    val flow = viewModel.refinerModel.trackScreen(
        TrackScreenRequest(
            screenName = screenName,
            mobilePlatform = viewModel.appInfo.platform,
            mobileOsVersion = viewModel.appInfo.osVersion,
            mobileSdkVersion = viewModel.appInfo.sdkVersion,
            statusBarHeight = viewModel.refinerConfigs.statusBarHeight
        )
    )
    flow.collect(TrackScreenStateCollector(viewModel))
}
