package com.sollevan.zap.zapdriver.di;

import android.app.Application;

import com.google.android.gms.location.LocationRequest;
import com.microsoft.clarity.ge.t;
import com.microsoft.clarity.kd.a;

/**
 * Supplies the LocationRequest derived from the Application. Its settings are fixed inside
 * ApplicationModule, not here.
 */
public final class ApplicationModule_ProvideLocationRequestFactory implements a {
    private final a applicationProvider;

    public ApplicationModule_ProvideLocationRequestFactory(a applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationModule_ProvideLocationRequestFactory create(a applicationProvider) {
        return new ApplicationModule_ProvideLocationRequestFactory(applicationProvider);
    }

    /**
     * This can be called directly with an Application, bypassing applicationProvider.
     */
    public static LocationRequest provideLocationRequest(Application application) {
        LocationRequest provideLocationRequest = ApplicationModule.INSTANCE.provideLocationRequest(application);
        t.f0(provideLocationRequest);
        return provideLocationRequest;
    }

    @Override // com.microsoft.clarity.kd.a
    public LocationRequest get() {
        // Each call resolves applicationProvider again and casts its value to Application.
        return provideLocationRequest((Application) this.applicationProvider.get());
    }
}
