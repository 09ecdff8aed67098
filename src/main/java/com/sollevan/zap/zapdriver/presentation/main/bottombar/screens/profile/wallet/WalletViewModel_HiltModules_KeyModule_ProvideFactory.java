/*
 * Provides the WalletViewModel key string through the Provider interface. get() calls the static
 * provide(), which reads KeyModule's value and checks it before returning.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WalletViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static WalletViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = WalletViewModel_HiltModules.KeyModule.provide();
    // The Dagger precondition throws on null, so a broken key surfaces here.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return provide();
  }

  public static final class InstanceHolder {
    /**
     * Built on the holder's first initialisation and reused for every create() call, since the
     * factory has no state.
     */
    private static final WalletViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WalletViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
