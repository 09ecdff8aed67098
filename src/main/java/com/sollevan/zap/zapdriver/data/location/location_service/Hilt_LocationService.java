package com.sollevan.zap.zapdriver.data.location.location_service;

import com.microsoft.clarity.ta.k;
import com.microsoft.clarity.va.b;
import com.microsoft.clarity.z3.c0;

public abstract class Hilt_LocationService extends c0 implements b {
    private volatile k componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_LocationService() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public b componentManager() {
        return componentManagerForInjection();
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerForInjection().generatedComponent();
    }

    /**
     * The flag stops later calls from injecting again.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((LocationService_GeneratedInjector) generatedComponent()).injectLocationService((LocationService) this);
        }
    }

    @Override
    public void onCreate() {
        // Inject before super.onCreate, so the service's fields are set first.
        inject();
        super.onCreate();
    }

    public k createComponentManager() {
        return new k(this);
    }

    /**
     * Double-checked locking with a volatile field and a lock, so concurrent callers create
     * exactly one manager.
     */
    public final k componentManagerForInjection() {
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
