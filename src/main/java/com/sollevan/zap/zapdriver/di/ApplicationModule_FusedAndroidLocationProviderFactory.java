/*
 * Produces a FusedAndroidLocationProvider from three inputs: the Application, a LocationManager
 * and a FusedLocationProviderClient. get() resolves each from its stored provider and passes them
 * to the shared ApplicationModule.INSTANCE through the static fusedAndroidLocationProvider method.
 * The constructor and create take the providers in the order application, location manager, fused
 * client, which differs from the field declaration order; only the parameter order matters, and it
 * must match the module method. Nothing is cached, so every get() resolves all three dependencies
 * again.
 */
package com.sollevan.zap.zapdriver.di;

import android.app.Application;
import android.location.LocationManager;

import com.sollevan.zap.zapdriver.data.location.location_provider.FusedAndroidLocationProvider;
import com.google.android.gms.location.FusedLocationProviderClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_FusedAndroidLocationProviderFactory implements Provider {
    private final Provider applicationProvider;
    private final Provider fusedLocationProviderClientProvider;
    private final Provider locationManagerProvider;

    /**
     * Providers arrive as application, location manager, fused client; swapping two would send the
     * wrong object to a cast in get().
     */
    public ApplicationModule_FusedAndroidLocationProviderFactory(Provider applicationProvider, Provider locationManagerProvider, Provider fusedLocationProviderClientProvider) {
        this.applicationProvider = applicationProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
    }

    public static ApplicationModule_FusedAndroidLocationProviderFactory create(Provider applicationProvider, Provider locationManagerProvider, Provider fusedLocationProviderClientProvider) {
        return new ApplicationModule_FusedAndroidLocationProviderFactory(applicationProvider, locationManagerProvider, fusedLocationProviderClientProvider);
    }

    public static FusedAndroidLocationProvider fusedAndroidLocationProvider(Application application, LocationManager locationManager, FusedLocationProviderClient fusedLocationProviderClient) {
        FusedAndroidLocationProvider fusedAndroidLocationProvider = ApplicationModule.INSTANCE.fusedAndroidLocationProvider(application, locationManager, fusedLocationProviderClient);
        // Throws NullPointerException if the module returns null.
        Preconditions.checkNotNullFromProvides(fusedAndroidLocationProvider);
        return fusedAndroidLocationProvider;
    }

    @Override
    public FusedAndroidLocationProvider get() {
        // Dependencies are resolved left to right; each of the three casts throws
        // ClassCastException if its provider yields the wrong type.
        return fusedAndroidLocationProvider((Application) this.applicationProvider.get(), (LocationManager) this.locationManagerProvider.get(), (FusedLocationProviderClient) this.fusedLocationProviderClientProvider.get());
    }
}
