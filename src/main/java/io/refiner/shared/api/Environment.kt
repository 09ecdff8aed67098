/*
 * Deployment targets; initShared picks logging verbosity by whether PROD is selected.
 */
package io.refiner.shared.api

enum class Environment {
    DEV, TEST, PROD
}
