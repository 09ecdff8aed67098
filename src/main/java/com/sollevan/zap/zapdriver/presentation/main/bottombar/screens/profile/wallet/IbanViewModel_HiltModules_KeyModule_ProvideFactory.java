/*
 * Exposes the IbanViewModel key as a Provider. Both get() and the static provide() end in
 * KeyModule.provide(), with a null check in between.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IbanViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static IbanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = IbanViewModel_HiltModules.KeyModule.provide();
    // Fails with an exception on a null key rather than handing null to callers.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return provide();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when the holder class first initialises during a create() call, then shared by
     * every caller.
     */
    private static final IbanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IbanViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
