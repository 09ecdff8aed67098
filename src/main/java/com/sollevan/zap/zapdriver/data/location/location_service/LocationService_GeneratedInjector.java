/*
 * Entry point through which the service component fills a LocationService's fields.
 */
package com.sollevan.zap.zapdriver.data.location.location_service;

public interface LocationService_GeneratedInjector {
    void injectLocationService(LocationService locationService);
}
