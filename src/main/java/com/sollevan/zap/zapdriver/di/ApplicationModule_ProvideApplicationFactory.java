package com.sollevan.zap.zapdriver.di;

import android.content.Context;

import com.sollevan.zap.zapdriver.base.ZapApp;
import com.microsoft.clarity.ge.t;
import com.microsoft.clarity.kd.a;

/**
 * Turns the Context from appProvider into a ZapApp through ApplicationModule.INSTANCE.
 */
public final class ApplicationModule_ProvideApplicationFactory implements a {
    private final a appProvider;

    public ApplicationModule_ProvideApplicationFactory(a appProvider) {
        this.appProvider = appProvider;
    }

    public static ApplicationModule_ProvideApplicationFactory create(a appProvider) {
        return new ApplicationModule_ProvideApplicationFactory(appProvider);
    }

    /**
     * This takes a plain Context but returns ZapApp. The narrowing happens inside
     * ApplicationModule, not here.
     */
    public static ZapApp provideApplication(Context context) {
        ZapApp provideApplication = ApplicationModule.INSTANCE.provideApplication(context);
        t.f0(provideApplication);
        return provideApplication;
    }

    @Override // com.microsoft.clarity.kd.a
    public ZapApp get() {
        // appProvider must yield a Context, or the cast throws.
        return provideApplication((Context) this.appProvider.get());
    }
}
