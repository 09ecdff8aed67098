/*
 * Lists the three request kinds: pickup, deliver and return.
 */
package com.sollevan.zap.zapdriver.utils.common

enum class RequestType {
    PICKUP, DELIVER, RETURN
}
