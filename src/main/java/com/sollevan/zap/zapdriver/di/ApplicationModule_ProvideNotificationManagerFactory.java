/*
 * Obtains a NotificationManager for the Application via the shared ApplicationModule.INSTANCE.
 * get() resolves the Application each time and delegates to the static provideNotificationManager,
 * which rejects a null result; the manager is not stored here.
 */
package com.sollevan.zap.zapdriver.di;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvideNotificationManagerFactory implements Provider {
    private final Provider applicationProvider;

    public ApplicationModule_ProvideNotificationManagerFactory(Provider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationModule_ProvideNotificationManagerFactory create(Provider applicationProvider) {
        return new ApplicationModule_ProvideNotificationManagerFactory(applicationProvider);
    }

    public static NotificationManager provideNotificationManager(Application application) {
        NotificationManager provideNotificationManager = ApplicationModule.INSTANCE.provideNotificationManager(application);
        Preconditions.checkNotNullFromProvides(provideNotificationManager);
        // A null from the module method throws NullPointerException.
        return provideNotificationManager;
    }

    @Override
    public NotificationManager get() {
        // The provider must yield an Application, or this cast throws ClassCastException.
        return provideNotificationManager((Application) this.applicationProvider.get());
    }
}
