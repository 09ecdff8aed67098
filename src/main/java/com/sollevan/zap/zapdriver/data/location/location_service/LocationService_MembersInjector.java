/*
 * Fills LocationService's notification, location and locationViewModel fields from three
 * providers, passed to the constructor in that order. The typed injectMembers asks each provider
 * once per call and assigns through one static setter per field, so a component can also call the
 * setters individually.
 */
package com.sollevan.zap.zapdriver.data.location.location_service;

import com.sollevan.zap.zapdriver.data.location.location_provider.LocationProvider;
import com.sollevan.zap.zapdriver.data.location.notification.LocationNotification;
import com.sollevan.zap.zapdriver.presentation.location.LocationViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Raw Provider fields: each get() result is cast when used, so a provider returning the wrong type
 * throws ClassCastException during injection.
 */
public final class LocationService_MembersInjector implements MembersInjector {
    private final Provider locationProvider;
    private final Provider locationViewModelProvider;
    private final Provider notificationProvider;

    public LocationService_MembersInjector(Provider notificationProvider, Provider locationProvider, Provider locationViewModelProvider) {
        this.notificationProvider = notificationProvider;
        this.locationProvider = locationProvider;
        this.locationViewModelProvider = locationViewModelProvider;
    }

    /**
     * Arguments must follow the constructor order of notification, location, then view model.
     * Swapping two providers still compiles but fails with a ClassCastException at injection.
     */
    public static MembersInjector create(Provider notificationProvider, Provider locationProvider, Provider locationViewModelProvider) {
        return new LocationService_MembersInjector(notificationProvider, locationProvider, locationViewModelProvider);
    }

    public static void injectLocation(LocationService locationService, LocationProvider locationProvider) {
        locationService.location = locationProvider;
    }

    public static void injectLocationViewModel(LocationService locationService, LocationViewModel locationViewModel) {
        locationService.locationViewModel = locationViewModel;
    }

    public static void injectNotification(LocationService locationService, LocationNotification locationNotification) {
        locationService.notification = locationNotification;
    }

    public void injectMembers(Object obj) {
        injectMembers((LocationService) obj);
    }

    public void injectMembers(LocationService locationService) {
        // Fields are set in this fixed order; if a provider throws, the fields after it stay
        // unset.
        injectNotification(locationService, (LocationNotification) this.notificationProvider.get());
        injectLocation(locationService, (LocationProvider) this.locationProvider.get());
        injectLocationViewModel(locationService, (LocationViewModel) this.locationViewModelProvider.get());
    }
}
