/*
 * Supplies SharedPreferences. get() reads a Context from the stored provider and passes it to the
 * module's provideSharedPreferences, and the result is what the AppSharedPreferences factory
 * consumes.
 */
package com.sollevan.zap.zapdriver.di.networkmodule;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiServiceModule_ProvideSharedPreferencesFactory implements Provider {
  private final ApiServiceModule module;

  private final Provider contextProvider;

  public ApiServiceModule_ProvideSharedPreferencesFactory(ApiServiceModule module,
      Provider contextProvider) {
    this.module=module;
    this.contextProvider=contextProvider;
  }

  public static ApiServiceModule_ProvideSharedPreferencesFactory create(ApiServiceModule module,
      Provider contextProvider) {
    return new ApiServiceModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(ApiServiceModule instance,
      Context context) {
    SharedPreferences preferences = instance.provideSharedPreferences(context);
    // A null from the module throws NullPointerException here.
    Preconditions.checkNotNull(preferences);
    return preferences;
  }

  @Override
  public SharedPreferences get() {
    // The cast expects the provider to yield a Context. Each call asks the provider and the module
    // again, because no instance is kept.
    return provideSharedPreferences(module, (Context) contextProvider.get());
  }
}
