package com.sollevan.zap.zapdriver.di;

import android.app.Application;
import android.app.NotificationManager;

import com.microsoft.clarity.ge.t;
import com.microsoft.clarity.kd.a;

/**
 * Supplies a NotificationManager derived from the Application through ApplicationModule.INSTANCE.
 * Nothing is cached in this class.
 */
public final class ApplicationModule_ProvideNotificationManagerFactory implements a {
    private final a applicationProvider;

    public ApplicationModule_ProvideNotificationManagerFactory(a applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationModule_ProvideNotificationManagerFactory create(a applicationProvider) {
        return new ApplicationModule_ProvideNotificationManagerFactory(applicationProvider);
    }

    /**
     * This can be called directly with an Application instead of the provider.
     */
    public static NotificationManager provideNotificationManager(Application application) {
        NotificationManager provideNotificationManager = ApplicationModule.INSTANCE.provideNotificationManager(application);
        t.f0(provideNotificationManager);
        return provideNotificationManager;
    }

    @Override // com.microsoft.clarity.kd.a
    public NotificationManager get() {
        // applicationProvider must yield an Application, or the cast throws.
        return provideNotificationManager((Application) this.applicationProvider.get());
    }
}
