package com.sollevan.zap.zapdriver.data.location.broadcast_reciever;

import com.sollevan.zap.zapdriver.data.location.notification.LocationNotification;
import com.microsoft.clarity.la.a;

public final class BroadcastReceiverNotification_MembersInjector implements a {
    private final com.microsoft.clarity.kd.a notificationProvider;

    public BroadcastReceiverNotification_MembersInjector(com.microsoft.clarity.kd.a notificationProvider) {
        this.notificationProvider = notificationProvider;
    }

    public static a create(com.microsoft.clarity.kd.a notificationProvider) {
        return new BroadcastReceiverNotification_MembersInjector(notificationProvider);
    }

    /**
     * Assigns the field directly, so BroadcastReceiverNotification.notification must stay visible
     * to this package.
     */
    public static void injectNotification(BroadcastReceiverNotification broadcastReceiverNotification, LocationNotification locationNotification) {
        broadcastReceiverNotification.notification = locationNotification;
    }

    /**
     * Untyped entry point. Any other type of argument fails with ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((BroadcastReceiverNotification) obj);
    }

    /**
     * Fetches a notification from the provider on every call. Repeated injection replaces the
     * field.
     */
    public void injectMembers(BroadcastReceiverNotification broadcastReceiverNotification) {
        injectNotification(broadcastReceiverNotification, (LocationNotification) this.notificationProvider.get());
    }
}
