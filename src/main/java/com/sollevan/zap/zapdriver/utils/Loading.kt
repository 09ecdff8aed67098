/*
 * A ResponsStatus subclass with no fields or behaviour of its own.
 */
package com.sollevan.zap.zapdriver.utils

class Loading : ResponsStatus()
