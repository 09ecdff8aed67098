/*
 * Wraps each RefinerModel request in a coroutine owned by the view model and republishes its
 * results on a StateFlow for that request. Every public request method first builds a request
 * object from its arguments, the appInfo platform and version fields and
 * refinerConfigs.statusBarHeight; most of them also add refinerModel.screenName. It then launches
 * in viewModelScope, collects the flow that refinerModel returns and emits each DataState into the
 * matching MutableStateFlow. Callers get no return value and instead observe the read-only
 * StateFlow, as the fragment observers here do for the dismiss, mark-shown, partial-submit and
 * submit flows. All launched work is cancelled when the view model is cleared.
 */
package io.refiner.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.refiner.shared.AppInfo
import io.refiner.shared.LibKoinComponent
import io.refiner.shared.businessmodel.RefinerModel
import io.refiner.shared.model.BaseResponse
import io.refiner.shared.model.DataState
import io.refiner.shared.model.RefinerConfigs
import io.refiner.shared.model.request.DismissFormRequest
import io.refiner.shared.model.request.IdentifyUserRequest
import io.refiner.shared.model.request.MarkFormAsShownRequest
import io.refiner.shared.model.request.PartialSubmitFormRequest
import io.refiner.shared.model.request.PingRequest
import io.refiner.shared.model.request.ShowFormRequest
import io.refiner.shared.model.request.SubmitFormRequest
import io.refiner.shared.model.request.TrackEventRequest
import io.refiner.shared.model.request.TrackScreenRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RefinerSurveyViewModel : ViewModel(), LibKoinComponent {
    /**
     * One RefinerModel serves every request. The dismiss, mark-shown, partial-submit, ping and
     * submit requests read its screenName while the request is being built, so each carries
     * whatever screen the model holds at that moment.
     */
    val refinerModel = RefinerModel()

    /**
     * AppInfoProvider, which receives this view model, runs on first access and the result is then
     * cached. That first access happens inside whichever request coroutine builds its request
     * first. If the provider throws, that coroutine fails and the next access tries again.
     */
    val appInfo: AppInfo by lazy(AppInfoProvider(this))

    /**
     * Follows the same lazy, once-only rule as appInfo, using ConfigsProvider. Every request reads
     * statusBarHeight from this single cached RefinerConfigs instance.
     */
    val refinerConfigs: RefinerConfigs by lazy(ConfigsProvider(this))

    //region flows
    @JvmField internal val _identifyUserStateFlow = MutableStateFlow(DataState<BaseResponse>(null, null, false, true))
    /**
     * Every flow in this region starts from the same DataState(null, null, false, true). Because
     * StateFlow replays its current value, a new collector receives that starting value at once,
     * before any request has run.
     */
    val identifyUserStateFlow: StateFlow<DataState<BaseResponse>> = _identifyUserStateFlow

    @JvmField internal val _trackEventStateFlow = MutableStateFlow(DataState<BaseResponse>(null, null, false, true))
    val trackEventStateFlow: StateFlow<DataState<BaseResponse>> = _trackEventStateFlow

    @JvmField internal val _trackScreenStateFlow = MutableStateFlow(DataState<BaseResponse>(null, null, false, true))
    val trackScreenStateFlow: StateFlow<DataState<BaseResponse>> = _trackScreenStateFlow

    @JvmField internal val _showFormStateFlow = MutableStateFlow(DataState<BaseResponse>(null, null, false, true))
    val showFormStateFlow: StateFlow<DataState<BaseResponse>> = _showFormStateFlow

    @JvmField internal val _partialSubmitFormStateFlow = MutableStateFlow(DataState<BaseResponse>(null, null, false, true))
    val partialSubmitFormStateFlow: StateFlow<DataState<BaseResponse>> =
        _partialSubmitFormStateFlow

    @JvmField internal val _submitFormStateFlow = MutableStateFlow(DataState<BaseResponse>(null, null, false, true))
    val submitFormStateFlow: StateFlow<DataState<BaseResponse>> = _submitFormStateFlow

    @JvmField internal val _dismissFormStateFlow = MutableStateFlow(DataState<BaseResponse>(null, null, false, true))
    val dismissFormStateFlow: StateFlow<DataState<BaseResponse>> = _dismissFormStateFlow

    @JvmField internal val _markFormAsShownStateFlow = MutableStateFlow(DataState<BaseResponse>(null, null, false, true))
    val markFormAsShownStateFlow: StateFlow<DataState<BaseResponse>> = _markFormAsShownStateFlow

    @JvmField internal val _pingStateFlow = MutableStateFlow(DataState<BaseResponse>(null, null, false, true))
    val pingStateFlow: StateFlow<DataState<BaseResponse>> = _pingStateFlow
    //endregion

    fun dismissForm(formUuid: String) {
        // viewModelScope runs on a supervisor job, so a failure in this request's flow ends only
        // this coroutine. Two quick calls launch two coroutines, and both sets of results land in
        // _dismissFormStateFlow in whatever order they arrive.
        viewModelScope.launch {
            refinerModel.dismissForm(
                DismissFormRequest(
                    formUuid = formUuid,
                    screenName = refinerModel.screenName,
                    platform = appInfo.platform,
                    osVersion = appInfo.osVersion,
                    sdkVersion = appInfo.sdkVersion,
                    statusBarHeight = refinerConfigs.statusBarHeight
                )
            ).collect {
                // StateFlow keeps only the latest value and skips a value equal to the current
                // one. A slow collector may therefore miss intermediate states, and an identical
                // repeated result is not delivered again.
                _dismissFormStateFlow.emit(it)
            }
        }
    }

    /**
     * email is Any? and is forwarded unchanged. Unlike the form calls, this request carries no
     * screen name.
     */
    fun identifyUser(
        userId: String,
        email: Any?,
        name: String?,
        phone: String?,
    ) {
        viewModelScope.launch {
            // userId is sent as contactRemoteId, and the device fields use the mobile-prefixed
            // names.
            refinerModel.identifyUser(
                IdentifyUserRequest(
                    contactRemoteId = userId,
                    locale = name,
                    contactAttributes = email,
                    contactRemoteIdSignature = phone,
                    mobilePlatform = appInfo.platform,
                    mobileOsVersion = appInfo.osVersion,
                    mobileSdkVersion = appInfo.sdkVersion,
                    statusBarHeight = refinerConfigs.statusBarHeight
                )
            ).collect {
                _identifyUserStateFlow.emit(it)
            }
        }
    }

    /**
     * The call returns before any reply arrives. The outcome appears later on
     * markFormAsShownStateFlow, which MarkFormAsShownObserver passes to the fragment's collector.
     */
    fun markFormAsShown(formUuid: String) {
        viewModelScope.launch {
            refinerModel.markFormAsShown(
                MarkFormAsShownRequest(
                    formUuid = formUuid,
                    screenName = refinerModel.screenName,
                    platform = appInfo.platform,
                    osVersion = appInfo.osVersion,
                    sdkVersion = appInfo.sdkVersion,
                    statusBarHeight = refinerConfigs.statusBarHeight
                )
            ).collect {
                _markFormAsShownStateFlow.emit(it)
            }
        }
    }

    /**
     * data and extraData are passed through as Any? without inspection. The result reaches
     * PartialSubmitFormObserver through partialSubmitFormStateFlow.
     */
    fun partialSubmitForm(data: Any?, extraData: Any?, formUuid: String) {
        viewModelScope.launch {
            refinerModel.partialSubmitForm(
                PartialSubmitFormRequest(
                    data = data,
                    extraData = extraData,
                    formUuid = formUuid,
                    screenName = refinerModel.screenName,
                    platform = appInfo.platform,
                    osVersion = appInfo.osVersion,
                    sdkVersion = appInfo.sdkVersion,
                    statusBarHeight = refinerConfigs.statusBarHeight
                )
            ).collect {
                _partialSubmitFormStateFlow.emit(it)
            }
        }
    }

    /**
     * Sends only the screen name and the device fields, and its results go to pingStateFlow.
     */
    fun ping() {
        viewModelScope.launch {
            refinerModel.ping(
                PingRequest(
                    screenName = refinerModel.screenName,
                    mobilePlatform = appInfo.platform,
                    mobileOsVersion = appInfo.osVersion,
                    mobileSdkVersion = appInfo.sdkVersion,
                    statusBarHeight = refinerConfigs.statusBarHeight
                )
            ).collect {
                _pingStateFlow.emit(it)
            }
        }
    }

    fun showForm(
        formUuid: String,
        showOnlyOnce: Boolean,
    ) {
        viewModelScope.launch {
            // Unlike the other form calls, this request carries no screenName, only the form id
            // and the device fields.
            refinerModel.showForm(
                ShowFormRequest(
                    forceFormView = showOnlyOnce,
                    formUuid = formUuid,
                    mobilePlatform = appInfo.platform,
                    mobileOsVersion = appInfo.osVersion,
                    mobileSdkVersion = appInfo.sdkVersion,
                    statusBarHeight = refinerConfigs.statusBarHeight
                )
            ).collect {
                _showFormStateFlow.emit(it)
            }
        }
    }

    fun submitForm(data: Any?, extraData: Any?, formUuid: String) {
        viewModelScope.launch {
            // data, extraData, false and formUuid are passed by position, so their order must
            // match the first four parameters of SubmitFormRequest; the remaining arguments are
            // named.
            refinerModel.submitForm(
                SubmitFormRequest(
                    data,
                    extraData,
                    false,
                    formUuid,
                    screenName = refinerModel.screenName,
                    mobilePlatform = appInfo.platform,
                    mobileOsVersion = appInfo.osVersion,
                    mobileSdkVersion = appInfo.sdkVersion,
                    statusBarHeight = refinerConfigs.statusBarHeight
                )
            ).collect {
                _submitFormStateFlow.emit(it)
            }
        }
    }

    fun trackEvent(
        eventName: String,
    ) {
        viewModelScope.launch {
            // Carries only the event name and the device fields, with no screenName taken from
            // refinerModel.
            refinerModel.trackEvent(
                TrackEventRequest(
                    eventName = eventName,
                    mobilePlatform = appInfo.platform,
                    mobileOsVersion = appInfo.osVersion,
                    mobileSdkVersion = appInfo.sdkVersion,
                    statusBarHeight = refinerConfigs.statusBarHeight
                )
            ).collect {
                _trackEventStateFlow.emit(it)
            }
        }
    }

    /**
     * screenName comes from the caller here rather than from refinerModel.screenName.
     */
    fun trackScreen(
        screenName: String,
    ) {
        viewModelScope.launch {
            refinerModel.trackScreen(
                TrackScreenRequest(
                    screenName = screenName,
                    mobilePlatform = appInfo.platform,
                    mobileOsVersion = appInfo.osVersion,
                    mobileSdkVersion = appInfo.sdkVersion,
                    statusBarHeight = refinerConfigs.statusBarHeight
                )
            ).collect {
                // Results go to trackScreenStateFlow under the same latest-value rule as the other
                // flows.
                _trackScreenStateFlow.emit(it)
            }
        }
    }
}
