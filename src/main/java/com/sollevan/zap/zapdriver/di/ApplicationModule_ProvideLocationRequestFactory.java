/*
 * Supplies a LocationRequest created by the shared ApplicationModule.INSTANCE from the
 * Application. get() reads the Application from its provider on every call and passes it to the
 * static method, so each call runs the module method again.
 */
package com.sollevan.zap.zapdriver.di;

import android.app.Application;

import com.google.android.gms.location.LocationRequest;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvideLocationRequestFactory implements Provider {
    private final Provider applicationProvider;

    public ApplicationModule_ProvideLocationRequestFactory(Provider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationModule_ProvideLocationRequestFactory create(Provider applicationProvider) {
        return new ApplicationModule_ProvideLocationRequestFactory(applicationProvider);
    }

    public static LocationRequest provideLocationRequest(Application application) {
        LocationRequest provideLocationRequest = ApplicationModule.INSTANCE.provideLocationRequest(application);
        Preconditions.checkNotNullFromProvides(provideLocationRequest);
        // NullPointerException here if the module returns null.
        return provideLocationRequest;
    }

    @Override
    public LocationRequest get() {
        // Throws ClassCastException if applicationProvider yields a non-Application.
        return provideLocationRequest((Application) this.applicationProvider.get());
    }
}
