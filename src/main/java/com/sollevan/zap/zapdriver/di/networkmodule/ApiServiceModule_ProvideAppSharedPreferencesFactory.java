/*
 * Supplies an AppSharedPreferences wrapper. get() takes a SharedPreferences from the stored
 * provider and passes it to the module's provideAppSharedPreferences. The static helper runs the
 * same module call with the arguments given directly.
 */
package com.sollevan.zap.zapdriver.di.networkmodule;

import android.content.SharedPreferences;

import com.sollevan.zap.zapdriver.data.local.AppSharedPreferences;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiServiceModule_ProvideAppSharedPreferencesFactory implements Provider {
  private final ApiServiceModule module;

  private final Provider sharedPreferencesProvider;

  public ApiServiceModule_ProvideAppSharedPreferencesFactory(ApiServiceModule module,
      Provider sharedPreferencesProvider) {
    this.module=module;
    this.sharedPreferencesProvider=sharedPreferencesProvider;
  }

  public static ApiServiceModule_ProvideAppSharedPreferencesFactory create(ApiServiceModule module,
      Provider sharedPreferencesProvider) {
    return new ApiServiceModule_ProvideAppSharedPreferencesFactory(module, sharedPreferencesProvider);
  }

  public static AppSharedPreferences provideAppSharedPreferences(ApiServiceModule instance,
      SharedPreferences sharedPreferences) {
    AppSharedPreferences appSharedPreferences = instance.provideAppSharedPreferences(sharedPreferences);
    // A null from the module throws NullPointerException here rather than being returned.
    Preconditions.checkNotNull(appSharedPreferences);
    return appSharedPreferences;
  }

  @Override
  public AppSharedPreferences get() {
    // The cast expects the provider to yield a SharedPreferences, and anything else fails with
    // ClassCastException. No result is cached, so every get() builds again through the module.
    return provideAppSharedPreferences(module, (SharedPreferences) sharedPreferencesProvider.get());
  }
}
