/*
 * Resolves the API address for an environment; every Environment value yields the same host.
 */
package io.refiner.shared.api

internal fun getBaseUrl(environment: Environment): String = when (environment) {
    Environment.DEV, Environment.TEST, Environment.PROD -> "https://api.refiner.io"
}

internal fun getUrl(environment: Environment): String = getBaseUrl(environment)
