/*
 * Provider that wraps a SharedPreferences from another provider in a new AppSharedPreferences,
 * resolving that dependency again on every get().
 */
package com.sollevan.zap.zapdriver.data.local;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class AppSharedPreferences_Factory implements Provider {
    private final Provider sharedPreferencesProvider;

    public AppSharedPreferences_Factory(Provider sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static AppSharedPreferences_Factory create(Provider sharedPreferencesProvider) {
        return new AppSharedPreferences_Factory(sharedPreferencesProvider);
    }

    public static AppSharedPreferences newInstance(SharedPreferences sharedPreferences) {
        return new AppSharedPreferences(sharedPreferences);
    }

    @Override
    public AppSharedPreferences get() {
        // The cast succeeds only if the wrapped provider yields SharedPreferences; otherwise a
        // ClassCastException is thrown here.
        return newInstance((SharedPreferences) this.sharedPreferencesProvider.get());
    }
}
