package com.sollevan.zap.zapdriver.di;

import android.app.Application;
import android.app.NotificationManager;

import com.sollevan.zap.zapdriver.data.location.notification.LocationNotification;
import com.microsoft.clarity.ge.t;
import com.microsoft.clarity.kd.a;

/**
 * Supplies a LocationNotification that needs both the Application and a NotificationManager. Each
 * comes from its own provider.
 */
public final class ApplicationModule_ProvideLocationNotificationFactory implements a {
    private final a applicationProvider;
    private final a notificationManagerProvider;

    /**
     * Both parameters share the same type, so swapping them compiles. get() would then fail at the
     * casts.
     */
    public ApplicationModule_ProvideLocationNotificationFactory(a applicationProvider, a notificationManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    public static ApplicationModule_ProvideLocationNotificationFactory create(a applicationProvider, a notificationManagerProvider) {
        return new ApplicationModule_ProvideLocationNotificationFactory(applicationProvider, notificationManagerProvider);
    }

    public static LocationNotification provideLocationNotification(Application application, NotificationManager notificationManager) {
        LocationNotification provideLocationNotification = ApplicationModule.INSTANCE.provideLocationNotification(application, notificationManager);
        t.f0(provideLocationNotification);
        return provideLocationNotification;
    }

    @Override // com.microsoft.clarity.kd.a
    public LocationNotification get() {
        // The providers are resolved left to right on every call, Application before
        // NotificationManager.
        return provideLocationNotification((Application) this.applicationProvider.get(), (NotificationManager) this.notificationManagerProvider.get());
    }
}
