/*
 * Lists two button states: Pressed and Idle.
 */
package com.sollevan.zap.zapdriver.utils.common

enum class ButtonState { Pressed, Idle }
