package io.refiner.ui

import io.refiner.shared.model.request.TrackScreenRequest

/**
 * Suspends until the tracking flow completes, and every emitted state is handled by a collector
 * bound to this view model.
 */
internal suspend fun TrackScreenAction(viewModel: RefinerSurveyViewModel, screenName: String) {
    val flow = viewModel.refinerModel.trackScreen(
        TrackScreenRequest(
            screenName = screenName,
            platform = viewModel.appInfo.platform,
            os = viewModel.appInfo.osVersion,
            sdkVersion = viewModel.appInfo.sdkVersion,
            statusBarHeight = viewModel.refinerConfigs.statusBarHeight
        )
    )
    flow.collect(TrackScreenStateCollector(viewModel))
}
