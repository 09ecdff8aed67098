/*
 * A confirmation is either in its Default state or Confirmed.
 */
package com.sollevan.zap.zapdriver.utils.common

enum class ConfirmationState{
    Default,
    Confirmed,
}
