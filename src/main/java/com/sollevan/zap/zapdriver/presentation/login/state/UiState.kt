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
)
