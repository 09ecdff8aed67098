/*
 * Fills BroadcastReceiverNotification's notification field with a LocationNotification from the
 * provider given at construction. The untyped injectMembers(Object) casts its argument and calls
 * the typed overload. That overload queries the provider once per call and passes the result to
 * the static setter.
 */
package com.sollevan.zap.zapdriver.data.location.broadcast_reciever;

import com.sollevan.zap.zapdriver.data.location.notification.LocationNotification;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BroadcastReceiverNotification_MembersInjector implements MembersInjector {
    private final Provider notificationProvider;

    public BroadcastReceiverNotification_MembersInjector(Provider notificationProvider) {
        this.notificationProvider = notificationProvider;
    }

    public static MembersInjector create(Provider notificationProvider) {
        return new BroadcastReceiverNotification_MembersInjector(notificationProvider);
    }

    public static void injectNotification(BroadcastReceiverNotification broadcastReceiverNotification, LocationNotification locationNotification) {
        // A plain field write, so a null from the provider is stored as is. The field cannot be
        // private because this class assigns it directly.
        broadcastReceiverNotification.notification = locationNotification;
    }

    public void injectMembers(Object obj) {
        injectMembers((BroadcastReceiverNotification) obj);
    }

    public void injectMembers(BroadcastReceiverNotification broadcastReceiverNotification) {
        injectNotification(broadcastReceiverNotification, (LocationNotification) this.notificationProvider.get());
    }
}
