/*
 * Shares dispatch totals through top-level LiveData, seeded with a default TotalInfoNewApiModel
 * and exposed read-only.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sollevan.zap.zapdriver.data.model.TotalInfoNewApiModel

var _info_dispatch: MutableLiveData<TotalInfoNewApiModel> = MutableLiveData(TotalInfoNewApiModel())

/**
 * Bound once, so reassigning _info_dispatch later won't change what this alias or dataLiveData
 * return.
 */
var info_dispatchResponse: LiveData<TotalInfoNewApiModel> = _info_dispatch

val dataLiveData: LiveData<TotalInfoNewApiModel> get() = info_dispatchResponse
