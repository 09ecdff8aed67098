package com.sollevan.zap.zapdriver.di;

import android.app.Application;
import android.location.LocationManager;

import com.microsoft.clarity.ge.t;
import com.microsoft.clarity.kd.a;

/**
 * Supplies a LocationManager derived from the Application through ApplicationModule.INSTANCE.
 * Nothing is cached in this class.
 */
public final class ApplicationModule_ProvideLocationManagerFactory implements a {
    private final a applicationProvider;

    public ApplicationModule_ProvideLocationManagerFactory(a applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationModule_ProvideLocationManagerFactory create(a applicationProvider) {
        return new ApplicationModule_ProvideLocationManagerFactory(applicationProvider);
    }

    /**
     * This can be called directly with an Application instead of going through
     * applicationProvider.
     */
    public static LocationManager provideLocationManager(Application application) {
        LocationManager provideLocationManager = ApplicationModule.INSTANCE.provideLocationManager(application);
        t.f0(provideLocationManager);
        return provideLocationManager;
    }

    @Override // com.microsoft.clarity.kd.a
    public LocationManager get() {
        // applicationProvider is resolved on each call and must yield an Application.
        return provideLocationManager((Application) this.applicationProvider.get());
    }
}
