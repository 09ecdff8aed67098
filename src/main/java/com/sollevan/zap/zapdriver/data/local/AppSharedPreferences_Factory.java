package com.sollevan.zap.zapdriver.data.local;

import android.content.SharedPreferences;

import com.microsoft.clarity.kd.a;

public final class AppSharedPreferences_Factory implements a {
    private final a sharedPreferencesProvider;

    public AppSharedPreferences_Factory(a sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static AppSharedPreferences_Factory create(a sharedPreferencesProvider) {
        return new AppSharedPreferences_Factory(sharedPreferencesProvider);
    }

    /**
     * Used directly when a SharedPreferences is already at hand, bypassing the provider.
     */
    public static AppSharedPreferences newInstance(SharedPreferences sharedPreferences) {
        return new AppSharedPreferences(sharedPreferences);
    }

    @Override
    public AppSharedPreferences get() {
        return newInstance((SharedPreferences) this.sharedPreferencesProvider.get());
    }
}
