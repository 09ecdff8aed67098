/*
 * Three named levels for judging how the app is doing.
 */
package com.sollevan.zap.zapdriver.utils

enum class StatusApp {
    GOOD,BAD,NORMAL
}
