/*
 * Holds a titled status entry, defaulting to an empty title and GOOD.
 */
package com.sollevan.zap.zapdriver.utils

data class CheckStatusAppModel(val title: String = "", val status: StatusApp = StatusApp.GOOD)
