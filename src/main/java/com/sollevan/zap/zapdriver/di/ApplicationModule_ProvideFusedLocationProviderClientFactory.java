/*
 * Supplies a FusedLocationProviderClient built from the Application by the shared
 * ApplicationModule.INSTANCE. get() reads the Application from its provider and delegates to the
 * static method, which callers can also use when they already hold the Application. No client is
 * kept here, so each get() runs the module method again.
 */
package com.sollevan.zap.zapdriver.di;

import android.app.Application;

import com.google.android.gms.location.FusedLocationProviderClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvideFusedLocationProviderClientFactory implements Provider {
    private final Provider applicationProvider;

    public ApplicationModule_ProvideFusedLocationProviderClientFactory(Provider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationModule_ProvideFusedLocationProviderClientFactory create(Provider applicationProvider) {
        return new ApplicationModule_ProvideFusedLocationProviderClientFactory(applicationProvider);
    }

    public static FusedLocationProviderClient provideFusedLocationProviderClient(Application application) {
        FusedLocationProviderClient provideFusedLocationProviderClient = ApplicationModule.INSTANCE.provideFusedLocationProviderClient(application);
        // The module's result must not be null, or NullPointerException is thrown.
        Preconditions.checkNotNullFromProvides(provideFusedLocationProviderClient);
        return provideFusedLocationProviderClient;
    }

    @Override
    public FusedLocationProviderClient get() {
        // Throws ClassCastException if applicationProvider yields something other than an
        // Application.
        return provideFusedLocationProviderClient((Application) this.applicationProvider.get());
    }
}
