/*
 * Builds a LocationNotification from the Application and a NotificationManager by calling
 * provideLocationNotification on the shared ApplicationModule.INSTANCE. get() resolves both
 * dependencies from their providers and delegates to the static method, which also serves callers
 * holding both values. The argument order, application first and notification manager second, must
 * match across the constructor, create and the module method. Nothing is cached between calls.
 */
package com.sollevan.zap.zapdriver.di;

import android.app.Application;
import android.app.NotificationManager;

import com.sollevan.zap.zapdriver.data.location.notification.LocationNotification;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvideLocationNotificationFactory implements Provider {
    private final Provider applicationProvider;
    private final Provider notificationManagerProvider;

    public ApplicationModule_ProvideLocationNotificationFactory(Provider applicationProvider, Provider notificationManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    public static ApplicationModule_ProvideLocationNotificationFactory create(Provider applicationProvider, Provider notificationManagerProvider) {
        return new ApplicationModule_ProvideLocationNotificationFactory(applicationProvider, notificationManagerProvider);
    }

    public static LocationNotification provideLocationNotification(Application application, NotificationManager notificationManager) {
        LocationNotification provideLocationNotification = ApplicationModule.INSTANCE.provideLocationNotification(application, notificationManager);
        // A null from the module throws NullPointerException here.
        Preconditions.checkNotNullFromProvides(provideLocationNotification);
        return provideLocationNotification;
    }

    @Override
    public LocationNotification get() {
        // applicationProvider is queried before notificationManagerProvider; either cast throws
        // ClassCastException on the wrong type.
        return provideLocationNotification((Application) this.applicationProvider.get(), (NotificationManager) this.notificationManagerProvider.get());
    }
}
