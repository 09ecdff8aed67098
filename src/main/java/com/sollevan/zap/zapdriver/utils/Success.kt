/*
 * Wraps any response object as the success case of ResponsStatus.
 */
package com.sollevan.zap.zapdriver.utils

class Success (response: Any):ResponsStatus() {
    var res =response
}
