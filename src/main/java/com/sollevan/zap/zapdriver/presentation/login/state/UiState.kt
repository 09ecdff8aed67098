package com.sollevan.zap.zapdriver.presentation.login.state

/**
 * success stays -1 until a result arrives; the view model sets it to 1.
 */
data class UiState(
    var isLoading:Boolean = false,  //loading
    var success:Int = -1,
    var error:String = "",
    var internet:Boolean=false,
    var socketException:Boolean=false,
    // the other screens' states, each read by its own callers
    // (@set:JvmName where a field and its is-twin would share one JVM setter)
    var error_internet: Boolean = false,
    var internetError: Boolean = false,
    var isInternetFailure: Boolean = false,
    var isNetworkErr: Boolean = false,
    var isNetworkError: Boolean = false,
    var noInternet: Boolean = false,
    var socketError: Boolean = false,
    @set:JvmName("setIsSuccessField") var isSuccess: Int = -1,
    var successSearchByVendorToCode: Int = -1,
    @set:JvmName("setIsErrorField") var isError: String = "",
    var isFailure: String = "",
    var msg: String = "",
    var primaryError: String = "",
)
