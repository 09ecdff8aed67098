package io.refiner.shared

/**
 * printStackTrace writes to standard error.
 */
actual fun printThrowable(t: Throwable) {
    t.printStackTrace()
}
