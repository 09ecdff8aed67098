package com.sollevan.zap.zapdriver.base;

import android.app.Application;

import com.microsoft.clarity.ta.h;
import com.microsoft.clarity.ta.i;
import com.microsoft.clarity.ua.a;
import com.microsoft.clarity.va.b;

public abstract class Hilt_ZapApp extends Application implements b {
    private final h componentManager;
    private boolean injected;

    // Builds the singleton component lazily for the component manager
    class ComponentSupplier implements i {
        ComponentSupplier() {
        }

        @Override
        public Object get() {
            return DaggerZapApp_HiltComponents_SingletonC.builder().applicationContextModule(new a(Hilt_ZapApp.this)).build();
        }
    }

    public final h componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Hilt_ZapApp() {
        this.injected = false;
        this.componentManager = new h(new ComponentSupplier());
    }

    /**
     * The injected flag makes repeat calls do nothing, so members are injected at most once.
     */
    public void hiltInternalInject() {
        if (!this.injected) {
            this.injected = true;
            ((ZapApp_GeneratedInjector) generatedComponent()).injectZapApp((ZapApp) this);
        }
    }

    /**
     * Injection runs before super.onCreate, so injected fields are already set when Application
     * startup code reads them.
     */
    @Override
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }

    public b componentManagerForInjection() {
        return componentManager();
    }
}
