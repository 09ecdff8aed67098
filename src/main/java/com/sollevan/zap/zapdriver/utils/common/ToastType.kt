/*
 * Names the three toast kinds: info, error and success.
 */
package com.sollevan.zap.zapdriver.utils.common

enum class ToastType {
    INFO, ERROR, SUCCESS
}
