/*
 * Supplies ClientInfoViewModel's key string as a Provider; get() just calls the static provide(),
 * so both return the same checked value.
 */
package com.sollevan.zap.zapdriver.presentation.main;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static ClientInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance held by InstanceHolder, which is created the first time this
    // method runs; the factory has no fields, so one instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  /**
   * The key is passed to Preconditions.checkNotNullFromProvides and then returned unchanged.
   */
  public static String provide() {
    String key = ClientInfoViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final ClientInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClientInfoViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
