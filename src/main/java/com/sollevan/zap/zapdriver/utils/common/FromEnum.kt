/*
 * Names the screens a navigation can start from: main, waiting or details.
 */
package com.sollevan.zap.zapdriver.utils.common

enum class FromEnum {
    FROM_MAIN,
    FROM_WAITING,
    FROM_DETAILS
}
