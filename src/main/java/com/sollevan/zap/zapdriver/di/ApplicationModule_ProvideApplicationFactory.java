/*
 * Turns a Context from the stored provider into a ZapApp by calling provideApplication on the
 * shared ApplicationModule.INSTANCE, rejecting a null result. get() repeats the lookup and the
 * module call every time.
 */
package com.sollevan.zap.zapdriver.di;

import android.content.Context;

import com.sollevan.zap.zapdriver.base.ZapApp;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvideApplicationFactory implements Provider {
    private final Provider appProvider;

    public ApplicationModule_ProvideApplicationFactory(Provider appProvider) {
        this.appProvider = appProvider;
    }

    public static ApplicationModule_ProvideApplicationFactory create(Provider appProvider) {
        return new ApplicationModule_ProvideApplicationFactory(appProvider);
    }

    public static ZapApp provideApplication(Context context) {
        ZapApp provideApplication = ApplicationModule.INSTANCE.provideApplication(context);
        // NullPointerException here when the module returns null.
        Preconditions.checkNotNullFromProvides(provideApplication);
        return provideApplication;
    }

    @Override
    public ZapApp get() {
        // The provider must yield a Context; any other type throws ClassCastException.
        return provideApplication((Context) this.appProvider.get());
    }
}
