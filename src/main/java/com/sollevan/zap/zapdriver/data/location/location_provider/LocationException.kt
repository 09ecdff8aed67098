package com.sollevan.zap.zapdriver.data.location.location_provider

/**
 * Marks a location related failure.
 */
class LocationException(message: String) : Exception(message)
