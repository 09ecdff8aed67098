/*
 * Offers the CashOutViewModel key through the Provider interface. get() forwards to the static
 * provide(), which reads the string from KeyModule and checks it for null.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CashOutViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static CashOutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = CashOutViewModel_HiltModules.KeyModule.provide();
    // Throws if the key is null, so consumers of provide() or get() always receive a non-null
    // string.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return provide();
  }

  /**
   * Holds the one shared factory instance. The holder class initialises on first use of create(),
   * which makes construction lazy.
   */
  public static final class InstanceHolder {
    private static final CashOutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CashOutViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
