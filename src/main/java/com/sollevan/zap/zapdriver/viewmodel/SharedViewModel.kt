/*
 * Holds one Compose state flag that starts true and that screens read through the read-only view.
 */
package com.sollevan.zap.zapdriver.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel(){
    private val _switchHomeToSetting : MutableState<Boolean> =mutableStateOf(true)
    val switchHomeToSetting : State<Boolean> = _switchHomeToSetting


    fun switchHomeToSettings(){
        // Each call toggles the flag, so two calls restore its value.
        _switchHomeToSetting.value = !_switchHomeToSetting.value
    }

}
