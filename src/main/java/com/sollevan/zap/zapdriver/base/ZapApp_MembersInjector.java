/*
 * Sets ZapApp's notification field from a provider. injectMembers(Object) casts its argument and
 * delegates to the typed overload, which asks the provider for a LocationNotification on each
 * call.
 */
package com.sollevan.zap.zapdriver.base;

import com.sollevan.zap.zapdriver.data.location.notification.LocationNotification;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ZapApp_MembersInjector implements MembersInjector {
    private final Provider notificationProvider;

    public ZapApp_MembersInjector(Provider notificationProvider) {
        this.notificationProvider = notificationProvider;
    }

    public static MembersInjector create(Provider notificationProvider) {
        return new ZapApp_MembersInjector(notificationProvider);
    }

    public static void injectNotification(ZapApp zapApp, LocationNotification locationNotification) {
        // Static, so a component can set the field without an injector instance. The field cannot
        // be private because this class assigns it directly.
        zapApp.notification = locationNotification;
    }

    public void injectMembers(Object obj) {
        injectMembers((ZapApp) obj);
    }

    public void injectMembers(ZapApp zapApp) {
        injectNotification(zapApp, (LocationNotification) this.notificationProvider.get());
    }
}
