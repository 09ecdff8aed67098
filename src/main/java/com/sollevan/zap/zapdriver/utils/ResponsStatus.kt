package com.sollevan.zap.zapdriver.utils

/**
 * Base of the Init, Loading, Success and Fail states. Open rather than sealed or abstract, so a
 * plain ResponsStatus() can stand as the initial value.
 */
open class ResponsStatus
