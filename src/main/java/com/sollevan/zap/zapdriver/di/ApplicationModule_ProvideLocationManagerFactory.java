/*
 * Obtains a LocationManager for the Application through the shared ApplicationModule.INSTANCE.
 * get() resolves the Application on each call and delegates to the static provideLocationManager,
 * which refuses a null result; no manager is held by this class.
 */
package com.sollevan.zap.zapdriver.di;

import android.app.Application;
import android.location.LocationManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvideLocationManagerFactory implements Provider {
    private final Provider applicationProvider;

    public ApplicationModule_ProvideLocationManagerFactory(Provider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationModule_ProvideLocationManagerFactory create(Provider applicationProvider) {
        return new ApplicationModule_ProvideLocationManagerFactory(applicationProvider);
    }

    public static LocationManager provideLocationManager(Application application) {
        LocationManager provideLocationManager = ApplicationModule.INSTANCE.provideLocationManager(application);
        // Throws NullPointerException when the module returns null.
        Preconditions.checkNotNullFromProvides(provideLocationManager);
        return provideLocationManager;
    }

    @Override
    public LocationManager get() {
        // The provider must yield an Application for this cast to succeed.
        return provideLocationManager((Application) this.applicationProvider.get());
    }
}
