/*
 * Base application class that connects Dagger Hilt to the app. It owns an
 * ApplicationComponentManager whose supplier lazily builds the singleton component. On onCreate
 * the class uses that component to inject the ZapApp subclass, once, before the rest of the
 * Application startup runs.
 */
package com.sollevan.zap.zapdriver.base;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ZapApp extends Application implements GeneratedComponentManagerHolder {
    private final ApplicationComponentManager componentManager;
    /**
     * Records whether injection has already run for this instance.
     */
    private boolean injected;

    // Builds the singleton component lazily for the component manager
    class ComponentSupplier implements dagger.hilt.android.internal.managers.ComponentSupplier {
        ComponentSupplier() {
        }

        @Override
        public Object get() {
            // Passes the application itself to ApplicationContextModule so bindings that need an
            // application context can be resolved.
            return DaggerZapApp_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(Hilt_ZapApp.this)).build();
        }
    }

    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Hilt_ZapApp() {
        this.injected = false;
        this.componentManager = new ApplicationComponentManager(new ComponentSupplier());
    }

    public void hiltInternalInject() {
        // Injection runs at most once per instance. The flag is raised before the call, and the
        // component is cast to ZapApp_GeneratedInjector to inject this object as a ZapApp.
        if (!this.injected) {
            this.injected = true;
            ((ZapApp_GeneratedInjector) generatedComponent()).injectZapApp((ZapApp) this);
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so injected fields such as notification are
        // already set when an overriding onCreate continues after its super call.
        hiltInternalInject();
        super.onCreate();
    }

    public GeneratedComponentManager<?> componentManagerForInjection() {
        return componentManager();
    }
}
