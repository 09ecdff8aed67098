package com.sollevan.zap.zapdriver.presentation.login.state

/**
 * success stays -1 until a result arrives; the view model sets it to 1.
 */
data class UiState(
    var isLoading:Boolean = false,  //loading
    var success:Int = -1,
    var error:String = "",
    var internet:Boolean=false,
    var noContent:Boolean=false,
    var socketException:Boolean=false,
    // the other screens' states, each read by its own callers
    // (@set:JvmName where a field and its is-twin would share one JVM setter)
    var canAddVip: Boolean = false,
    var errorSocketException: Boolean = false,
    var error_internet: Boolean = false,
    var internetConnection: Boolean = false,
    var internetError: Boolean = false,
    var isAccessibleError: Boolean = false,
    var isExpire: Boolean = false,
    @set:JvmName("setIsInternetField") var isInternet: Boolean = false,
    var isInternetFailure: Boolean = false,
    var isNetworkErr: Boolean = false,
    var isNetworkError: Boolean = false,
    @set:JvmName("setIsNoInternetField") var isNoInternet: Boolean = false,
    @set:JvmName("setIsSocketErrorField") var isSocketError: Boolean = false,
    @set:JvmName("setIsSocketExceptionField") var isSocketException: Boolean = false,
    @set:JvmName("setLoadingField") var loading: Boolean = false,
    var navigate: Boolean = false,
    var noInternet: Boolean = false,
    var onNoInternet: Boolean = false,
    var showInternetError: Boolean = false,
    var showSocketException: Boolean = false,
    var socket: Boolean = false,
    var socketError: Boolean = false,
    var timeOut: Boolean = false,
    var connectSuccessState: Int = -1,
    var data: Int = -1,
    var isForce: Int = -1,
    @set:JvmName("setIsSuccessField") var isSuccess: Int = -1,
    var progress: Int = -1,
    var response_code: Int = -1,
    var status: Int = -1,
    var successSearchByVendorToCode: Int = -1,
    var errorMessage: String = "",
    @set:JvmName("setIsErrorField") var isError: String = "",
    var isFailure: String = "",
    var msg: String = "",
    var primaryError: String = "",
    var responsErrorMessage: String = "",
)
