package com.sollevan.zap.zapdriver.presentation.common.checkstatus;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This factory keeps no state, so create() always returns the same shared instance.
 */
public final class CheckStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static CheckStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM builds INSTANCE only when InstanceHolder is first loaded. That happens once, on the
    // first create() call, and needs no locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The key is passed to Preconditions.checkNotNullFromProvides before it is returned, so every caller of get() goes through the
    // same step.
    String key = CheckStatusViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final CheckStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckStatusViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
