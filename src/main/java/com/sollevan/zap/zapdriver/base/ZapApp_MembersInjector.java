package com.sollevan.zap.zapdriver.base;

import com.sollevan.zap.zapdriver.data.location.notification.LocationNotification;
import com.microsoft.clarity.la.a;

public final class ZapApp_MembersInjector implements a {
    private final com.microsoft.clarity.kd.a notificationProvider;

    public ZapApp_MembersInjector(com.microsoft.clarity.kd.a notificationProvider) {
        this.notificationProvider = notificationProvider;
    }

    public static a create(com.microsoft.clarity.kd.a notificationProvider) {
        return new ZapApp_MembersInjector(notificationProvider);
    }

    /**
     * Writes the field directly, so ZapApp.notification must not be private.
     */
    public static void injectNotification(ZapApp zapApp, LocationNotification locationNotification) {
        zapApp.notification = locationNotification;
    }

    public void injectMembers(Object obj) {
        injectMembers((ZapApp) obj);
    }

    /**
     * Asks the provider on every call, so a repeat call replaces the field.
     */
    public void injectMembers(ZapApp zapApp) {
        injectNotification(zapApp, (LocationNotification) this.notificationProvider.get());
    }
}
