package com.sollevan.zap.zapdriver.di;

import android.app.Application;
import android.location.LocationManager;

import com.sollevan.zap.zapdriver.data.location.location_provider.FusedAndroidLocationProvider;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.microsoft.clarity.ge.t;
import com.microsoft.clarity.kd.a;

/**
 * The fields are declared in a different order from the constructor parameters. The binding that
 * matters is application, then locationManager, then fusedLocationProviderClient.
 */
public final class ApplicationModule_FusedAndroidLocationProviderFactory implements a {
    private final a applicationProvider;
    private final a fusedLocationProviderClientProvider;
    private final a locationManagerProvider;

    /**
     * All three parameters have the same type, so passing them in another order compiles. The
     * casts in get() would then throw ClassCastException.
     */
    public ApplicationModule_FusedAndroidLocationProviderFactory(a applicationProvider, a locationManagerProvider, a fusedLocationProviderClientProvider) {
        this.applicationProvider = applicationProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
    }

    public static ApplicationModule_FusedAndroidLocationProviderFactory create(a applicationProvider, a locationManagerProvider, a fusedLocationProviderClientProvider) {
        return new ApplicationModule_FusedAndroidLocationProviderFactory(applicationProvider, locationManagerProvider, fusedLocationProviderClientProvider);
    }

    public static FusedAndroidLocationProvider fusedAndroidLocationProvider(Application application, LocationManager locationManager, FusedLocationProviderClient fusedLocationProviderClient) {
        FusedAndroidLocationProvider fusedAndroidLocationProvider = ApplicationModule.INSTANCE.fusedAndroidLocationProvider(application, locationManager, fusedLocationProviderClient);
        t.f0(fusedAndroidLocationProvider);
        return fusedAndroidLocationProvider;
    }

    @Override // com.microsoft.clarity.kd.a
    public FusedAndroidLocationProvider get() {
        // The three providers are resolved left to right on every call, application first. Each
        // value must match its cast.
        return fusedAndroidLocationProvider((Application) this.applicationProvider.get(), (LocationManager) this.locationManagerProvider.get(), (FusedLocationProviderClient) this.fusedLocationProviderClientProvider.get());
    }
}
