/*
 * Base service that connects Hilt to LocationService. A ServiceComponentManager is created lazily
 * under a lock. onCreate then injects the LocationService subclass through it, once, before
 * LifecycleService's own startup runs.
 */
package com.sollevan.zap.zapdriver.data.location.location_service;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_LocationService extends LifecycleService implements GeneratedComponentManagerHolder {
    /**
     * volatile so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Raised on the first inject() call so later calls skip injection.
     */
    private boolean injected;

    public Hilt_LocationService() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public ServiceComponentManager componentManager() {
        return componentManagerForInjection();
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerForInjection().generatedComponent();
    }

    public void inject() {
        // The flag is set before the component is cast and asked to inject this object as a
        // LocationService.
        if (!this.injected) {
            this.injected = true;
            ((LocationService_GeneratedInjector) generatedComponent()).injectLocationService((LocationService) this);
        }
    }

    @Override
    public void onCreate() {
        // Injection runs first, so notification, location and locationViewModel are set before
        // control returns to an overriding onCreate.
        inject();
        super.onCreate();
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    public final ServiceComponentManager componentManagerForInjection() {
        // Double-checked locking: the unlocked check avoids synchronizing once the manager exists,
        // and the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
