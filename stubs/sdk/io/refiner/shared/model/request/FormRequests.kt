// Stand-in for three request builders of the unserved Refiner SDK, offline: they build the request
// classes RefinerModel takes (FormActionRequest, SubmitFormRequest) from the names
// RefinerSurveyViewModel uses. FormActionRequest has no screen name, so theirs is not sent.
package io.refiner.shared.model.request

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DismissFormRequest(
    formUuid: String,
    screenName: String?,
    platform: String,
    osVersion: String,
    sdkVersion: String,
    statusBarHeight: Int,
): FormActionRequest = FormActionRequest(
    formUuid = formUuid,
    mobilePlatform = platform,
    mobileOsVersion = osVersion,
    mobileSdkVersion = sdkVersion,
    statusBarHeight = statusBarHeight,
)

fun MarkFormAsShownRequest(
    formUuid: String,
    screenName: String?,
    platform: String,
    osVersion: String,
    sdkVersion: String,
    statusBarHeight: Int,
): FormActionRequest = DismissFormRequest(formUuid, screenName, platform, osVersion, sdkVersion, statusBarHeight)

/** A submit that is marked partial. */
@Suppress("FunctionName")
fun PartialSubmitFormRequest(
    data: Any?,
    extraData: Any?,
    formUuid: String,
    screenName: String?,
    platform: String,
    osVersion: String,
    sdkVersion: String,
    statusBarHeight: Int,
): SubmitFormRequest = SubmitFormRequest(
    contactAttributes = data,
    accountAttributes = extraData,
    isPartialSubmit = true,
    formUuid = formUuid,
    screenName = screenName,
    mobilePlatform = platform,
    mobileOsVersion = osVersion,
    mobileSdkVersion = sdkVersion,
    statusBarHeight = statusBarHeight,
)
