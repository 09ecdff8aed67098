/*
 * Serves CreateShipmentViewModel's string key through the Provider interface. Both get() and
 * static provide() read KeyModule.provide() and pass the result through Dagger's
 * checkNotNullFromProvides, which throws if the key is null. create() hands out one shared
 * instance kept in InstanceHolder.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CreateShipmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static CreateShipmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = CreateShipmentViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final CreateShipmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateShipmentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
