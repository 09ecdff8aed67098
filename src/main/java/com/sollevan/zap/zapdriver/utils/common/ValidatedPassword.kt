/*
 * Names two password validation results: LentghWrong and NotExist.
 */
package com.sollevan.zap.zapdriver.utils.common

enum class ValidatedPassword {
    LentghWrong, NotExist
}
